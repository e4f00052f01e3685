/*
 * Resolves a news tab into a Fragment delivered as an RxJava Single, and turns every refusal into
 * a Single.error carrying an IllegalStateException instead of throwing. loadFragment runs its
 * checks in a fixed order: the tab's type, then three AdThrottle gates, then the session's message
 * config, then a fallback built from the tab itself. A config whose SDK type passes isSdkTypeValid
 * goes through FragmentFetcher, which gets a provider by router path, sets it up and builds the
 * fragment. Other configs go through buildFragment and the FragmentRegistry loader, which is the
 * only reader of isTopTab, keepAlive and attached.
 */
package app.nav.fragment

import ad.config.AdTabs
import ad.config.AppConfig
import ad.config.TabsDescriptor
import androidx.fragment.app.Fragment
import app.ads.MobileAdsMgr
import app.ads.cache.AdThrottle
import app.ads.cache.DebugCacheManager
import app.auth.AuthManager
import app.di.AppComponentHolder
import app.log.ErrorLogger
import app.text.context.AppContext
import StringDecryptor.StringDecryptor.StringDecoder
import app.codec.text.TextDecoder
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.ttnews.ToutiaoNews
import io.reactivex.rxjava3.core.Single

class NewsFragmentLoader(
    private val newsParams: AdTabs.Tab?,
    private val component: AppContext,
    private val preloadEnabled: Boolean,
    private val isTopTab: Boolean,
    private val keepAlive: Boolean = false,
    private val attached: Boolean = false
) {

    /**
     * Each early return ends the method, so a check runs only if every earlier one let the call
     * through. A null newsParams skips both tab checks.
     */
    fun loadFragment(): Single<Fragment> {
        newsParams?.let { tab ->
            val type = tab.type
            // A null or empty type passes here. Only a non-empty type that differs from the
            // decoded constant is rejected.
            if (!type.isNullOrEmpty() && type != StringDecoder.decode(byteArrayOf(), 49)) {
                ErrorLogger.log(StringDecoder.decode(byteArrayOf(), 190) + tab.type)
                // message bytes are xor-chained; unchain them, then unmask the first byte
                val messageBytes = byteArrayOf()
                for (index in messageBytes.size - 1 downTo 1) {
                    messageBytes[index] = (messageBytes[index].toInt() xor messageBytes[index - 1].toInt()).toByte()
                }
                messageBytes[0] = (0xA3 xor messageBytes[0].toInt()).toByte()
                val thr = IllegalStateException(String(messageBytes, Charsets.UTF_8))
                return Single.error(thr)
            }
        }

        // The three gates below share one shape: report an event tagged 13, log a value from
        // MobileAdsMgr, then fail with MobileAdsMgr's block reason. A true result from any of them
        // blocks loading.
        val appComponent = AppComponentHolder.baseAppComponent
        if (AdThrottle.isAllowedToShow(appComponent.getApplication())) {
            AdThrottle.reportFirstEvent(13)
            ErrorLogger.log(StringDecoder.decode(byteArrayOf(), 97) + MobileAdsMgr.getAdId())
            val thr = IllegalStateException(MobileAdsMgr.getBlockReason())
            return Single.error(thr)
        }

        if (AdThrottle.isFeatureEnabled()) {
            AdThrottle.reportSecondEvent(13)
            ErrorLogger.log(TextDecoder.decode(byteArrayOf(), 41) + MobileAdsMgr.getAdswitch())
            val thr = IllegalStateException(MobileAdsMgr.getBlockReason())
            return Single.error(thr)
        }

        if (AdThrottle.isLocaleExcluded()) {
            AdThrottle.reportThirdEvent(13)
            ErrorLogger.log(TextDecoder.decode(byteArrayOf(), 87) + MobileAdsMgr.getAppKey())
            val thr = IllegalStateException(MobileAdsMgr.getBlockReason())
            return Single.error(thr)
        }

        // A session config with a non-empty SDK type takes priority over the tab. Its result is
        // returned as it is, so the tab fallback below is never reached.
        val session = getCurrentChannel()
        if (session != null && !session.getSdkType().isNullOrEmpty()) {
            // Configs that fail isSdkTypeValid reach buildFragment through either of the remaining
            // branches.
            val created = if (session.isSdkTypeValid()) {
                val tabs = TabsDescriptor(session)
                val fetcher = FragmentFetcher(component, tabs, preloadEnabled)
                fetcher.fetch()
            } else if (session.isSdkTypeSupported()) {
                buildFragment(session, preloadEnabled)
            } else {
                buildFragment(session, preloadEnabled)
            }
            return created
        }

        // Reached when there is no session config or its SDK type is empty. Here a fresh AppConfig
        // with a fixed SDK type is built, rather than one taken from the tab's own fields.
        newsParams?.let {
            if (!it.sdkType.isNullOrEmpty() || it.type == TextDecoder.decode(byteArrayOf(), 246)) {
                ErrorLogger.warn(TextDecoder.decode(byteArrayOf(), 34))
                val cfg = AppConfig()
                cfg.setSdkType(TextDecoder.decode(byteArrayOf(), 105))
                return buildFragment(cfg, preloadEnabled)
            }
        }

        // The session may be null here, in which case the string template puts "null" into the
        // message.
        val thr = IllegalStateException("${TextDecoder.decode(byteArrayOf(), 83)}${session?.getSdkType()}]")
        return Single.error(thr)
    }

    /**
     * Passes 0 for the top tab and 1 otherwise. An exception from apply and a missing
     * legacyFragmentLoader both become null, so every failure ends in the same error that names
     * isTopTab.
     */
    fun buildFragment(route: AppConfig?, cacheable: Boolean): Single<Fragment> {
        val f = try {
            FragmentRegistry.legacyFragmentLoader?.apply(
                if (isTopTab) 0 else 1,
                FragmentRegistry.RouteOptions(route, cacheable, keepAlive).apply {
                    // The qualified this is needed because inside apply a bare attached resolves
                    // to the RouteOptions property, which would then be assigned to itself.
                    attached = this@NewsFragmentLoader.attached
                }
            )
        } catch (e: Exception) {
            null
        }

        if (f != null) {
            return Single.just(f)
        }

        val thr = IllegalStateException(StringDecoder.decode(byteArrayOf(), 85) + isTopTab)
        return Single.error(thr)
    }

    /**
     * Returns null when AuthManager has no session. Otherwise it returns whatever getMsgCfg gives,
     * which may also be null.
     */
    fun getCurrentChannel(): AppConfig? {
        val session = AuthManager.getSession()
        return session?.getMsgCfg()
    }

    class FragmentFetcher(
        private val params: AppContext,
        private val news: TabsDescriptor,
        private val shouldWrap: Boolean
    ) {

        /**
         * The calls run in this order: openNews with the credentials, then loadNews, then
         * bindListener, then createFragment. Null info fields are passed as empty strings.
         */
        fun fetch(): Single<Fragment> {
            ErrorLogger.scope(TextDecoder.decode(byteArrayOf(), 230))
                .log(TextDecoder.decode(byteArrayOf(), 114) + news)

            val router = ARouter.getInstance()
            val obj = router.build(StringDecoder.decode(byteArrayOf(), 217)).navigation()
            // A navigation result of any other type, or null, fails the Single rather than
            // throwing a ClassCastException.
            val provider = obj as? ToutiaoNews
            if (provider == null) {
                val thr = IllegalStateException(
                    StringDecoder.decode(byteArrayOf(), 129)
                )
                return Single.error(thr)
            }

            val appHolder = AppComponentHolder.baseAppComponent.getApplication()
            val info = news.info

            provider.openNews(
                appHolder,
                info.code ?: "",
                info.appkey ?: "",
                info.appid ?: "",
                DebugCacheManager.debugState()
            )

            val builder = provider.loadNews(
                info.listMsg ?: "",
                info.sourceOne ?: "",
                info.targetOne ?: "",
                info.videoBack ?: "",
                info.videoBase ?: "",
                info.relatedMsg ?: ""
            )

            builder.bindListener(params)
            var frag = builder.createFragment()
            // Wrapping happens inside map, so it runs only when the Single emits, and an error
            // from createFragment passes through unwrapped.
            if (shouldWrap) {
                frag = frag.map { provider.wrapFragment(it) }
            }
            return frag
        }
    }
}
