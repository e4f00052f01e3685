// Stand-in for the ByteDance content SDK's news widget parameters (com.bytedance.sdk.dp): the stand-in widgets read none of them.
package com.bytedance.sdk.dp;

public final class DPWidgetNewsParams {
    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams allowDetailShowLock(boolean allow) {
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        return this;
    }
}
