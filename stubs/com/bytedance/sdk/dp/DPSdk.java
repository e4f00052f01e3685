// Stand-in for the ByteDance content SDK's DPSdk (com.bytedance.sdk.dp): starts nothing; tells the init listener it is ready; its factory's widgets are empty fragments.
package com.bytedance.sdk.dp;

import android.content.Context;

public final class DPSdk {
    public static void init(Context context, String configName, DPSdkConfig config) {
        if (config.initListener != null) config.initListener.onInitComplete(true);
    }

    public static IDPWidgetFactory factory() {
        return new IDPWidgetFactory();
    }
}
