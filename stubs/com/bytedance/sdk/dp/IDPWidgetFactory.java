// Stand-in for the ByteDance content SDK's widget factory (com.bytedance.sdk.dp): builds news widgets that show nothing.
package com.bytedance.sdk.dp;

public final class IDPWidgetFactory {
    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return new IDPWidget();
    }

    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return new IDPWidget();
    }
}
