/*
 * Exposes an SdkAnalyse implementation at an ARouter path; its init hooks analytics into the
 * shared event broadcaster.
 */
package app.sdk.gdt

import android.content.Context
import app.ads.cache.EventBroadcaster
import app.startup.analytics.AnalyticsListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.thrid.a.sdk.SdkAnalyse

/**
 * 广点通埋点：通过 ARouter 路由暴露
 */
@Route(path = "/platform/analysegdt/gdt")
class GdtAnalyseSdk : SdkAnalyse {

    /**
     * Each call registers a new AnalyticsListener instance.
     */
    override fun init(context: Context) {
        // 注册监听
        EventBroadcaster.instance.register(AnalyticsListener())
    }
}
