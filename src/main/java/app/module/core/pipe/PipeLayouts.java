package app.module.core.pipe;

import com.wcpandroidvce.pkctsapple.R;

/** Layout ids of the pipe module's layouts that have bindings. */
public final class PipeLayouts {
    public static final int pi__activity_toolbar_web = R.layout.pi__activity_toolbar_web;
    public static final int pi__layout_web = R.layout.pi__layout_web;
    public static final int pi__layout_web_embed = R.layout.pi__layout_web_embed;
    public static final int pi__layout_web_toolbar = R.layout.pi__layout_web_toolbar;
}
