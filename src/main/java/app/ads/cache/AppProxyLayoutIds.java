package app.ads.cache;

import com.wcpandroidvce.pkctsapple.R;

/** Layout ids of the appproxy module's layouts that have bindings. */
public final class AppProxyLayoutIds {
    public static final int nqdt_layout_console = R.layout.console;
    public static final int ppp_item_console = R.layout.ppp_item_console;
    public static final int ppp_layout_console = R.layout.ppp_layout_console;
    public static final int ppp_layout_console_list = R.layout.console_list;
}
