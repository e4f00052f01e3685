package app.cache.pages;

import com.wcpandroidvce.pkctsapple.R;

public final class LayoutResources {

    public static final int nf_item_scenes_task = R.layout.nf_item_scenes_task;

    public static final int nf_item_scenes_pre_apk = R.layout.nf_item_scenes_pre_apk;

    public static final int nf__item_new_feed_1 = R.layout.nf__item_new_feed_1;

    public static final int nf__item_new_feed_3 = R.layout.nf__item_new_feed_3;
}
