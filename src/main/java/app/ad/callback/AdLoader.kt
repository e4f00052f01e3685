/*
 * Starts ads in two ways and turns ad events into AdStatus values for a caller's lambda. showAd
 * loads a native ad into a container through AdLoaderImpl and passes each delivered status on
 * through StatusConsumer. loadAd either reports a reward and a close at once when the app is in
 * the foreground, or shows an AdDialogFragment. The dialog's events go to an AdListenerBase
 * subclass that logs each event and maps it to a status for the caller.
 */
package app.ad.callback

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.codec.base64.Base64Decoder
import app.ads.cache.EventBroadcaster
import app.ads.cache.AppProxy
import app.base.log.ErrorLogger
import ad.action.AdRegistry
import ad.action.AdLoaderImpl
import app.ad.container.HostFactory
import app.about.ad.AdDialogFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import oo0o00O0.oO0oOOoO.oooOOo0
import app.ads.nativelayouts.SimpleNativeAdRenderer
import androidx.lifecycle.LifecycleOwner

object AdLoader {

    @JvmField
    var loadCount = 0

    /**
     * The container is wrapped by HostFactory, and each entry the loader delivers has its status
     * passed straight to statusChangeListener; card defaults to a new SimpleNativeAdRenderer on
     * each call.
     */
    fun showAd(placeId: String, adContainer: ViewGroup, lifecycleOwner: LifecycleOwner, card: SimpleNativeAdRenderer = SimpleNativeAdRenderer(), statusChangeListener: (AdStatus) -> Unit) {
        AdLoaderImpl.instance.loadAd(
            placeId,
            HostFactory.createHost(adContainer),
            lifecycleOwner,
            card,
            callback = StatusConsumer<Any>(statusChangeListener)
        )
    }

    fun loadAd(placeId: String, fragmentManager: FragmentManager, callback: (AdStatus) -> Unit) {
        // The listener is built before branching, so both paths report through the same
        // event-to-status mapping.
        val listener = AdStatusListener(callback)

        // When the app is in the foreground, no dialog is shown and the result is reported
        // directly.
        val skipAd = AppProxy.isAppForeground()
        if (skipAd) {
            showPrivilegeAd()
        }
        AdRegistry.getInstance().paramList()?.findEntry(placeId)?.type

        if (skipAd) {
            // Reward is reported before close, so the caller receives REWARD and then CLOSE.
            listener.onReward()
            listener.onClose()
        } else {
            // 标签前缀由字节数组逐位异或解出
            val tagBytes = byteArrayOf()
            // Walks from index 15 down to 1, so each byte is combined with its neighbour before
            // that neighbour is changed itself; byte 0 is then combined with a constant.
            var index = 15
            while (index >= 1) {
                val previous = index - 1
                tagBytes[index] = (tagBytes[index].toInt() xor tagBytes[previous].toInt()).toByte()
                index = previous
            }
            tagBytes[0] = (108 xor tagBytes[0].toInt()).toByte()
            // The fragment tag is the decoded prefix plus a random number from 1 to 100, so
            // repeated shows usually get different tags.
            AdDialogFragment.create(
                AdDialogFragment.AdDialogConfig(placeId, true, false, true),
                EventConsumer<Any>(listener)
            ).show(fragmentManager, String(tagBytes, Charsets.UTF_8) + (1..100).random())
        }
    }

    /**
     * Only logs an event through EventBroadcaster; it shows nothing on screen.
     */
    private fun showPrivilegeAd() {
        EventBroadcaster.instance.log(oooOOo0.oo0ooO0(byteArrayOf(), 87))
    }

    /**
     * 广告状态监听器
     */
    private fun AdStatusListener(callback: (AdStatus) -> Unit): AdEventListener = object : AdListenerBase() {
        // Each handler logs under the same tag before invoking callback with exactly one AdStatus.
        override fun onLoadSuccess() {
            // 广告加载成功时回调
            ErrorLogger.tag(oooOOo0.oo0ooO0(byteArrayOf(), 51)).log(oooOOo0.oo0ooO0(byteArrayOf(), 213))
            callback(AdStatus.LOAD_SUCCESS)
        }

        override fun onLoadEnd() {
            // 广告加载结束时回调
            ErrorLogger.tag(oooOOo0.oo0ooO0(byteArrayOf(), 51)).log(oooOOo0.oo0ooO0(byteArrayOf(), 102))
            callback(AdStatus.LOAD_END)
        }

        override fun onError(message: String) {
            // 广告加载错误时回调
            ErrorLogger.tag(oooOOo0.oo0ooO0(byteArrayOf(), 51)).log(oooOOo0.oo0ooO0(byteArrayOf(), 77))
            callback(AdStatus.ERROR)
        }

        override fun onShow() {
            // 广告展示时回调
            ErrorLogger.tag(oooOOo0.oo0ooO0(byteArrayOf(), 51)).log(Base64Decoder.decode(byteArrayOf(), 136))
            // Showing is reported as NORMAL, not as a separate shown status.
            callback(AdStatus.NORMAL)
        }

        override fun onReward() {
            // 广告奖励时回调
            ErrorLogger.tag(oooOOo0.oo0ooO0(byteArrayOf(), 51)).log(Base64Decoder.decode(byteArrayOf(), 218))
            callback(AdStatus.REWARD)
        }

        override fun onClose() {
            // 广告关闭时回调
            ErrorLogger.tag(oooOOo0.oo0ooO0(byteArrayOf(), 51)).log(Base64Decoder.decode(byteArrayOf(), 251))
            callback(AdStatus.CLOSE)
        }

        override fun onClick() {
            // 广告点击时回调
            ErrorLogger.tag(oooOOo0.oo0ooO0(byteArrayOf(), 51)).log(oooOOo0.oo0ooO0(byteArrayOf(), 5))
            callback(AdStatus.CLICK)
        }
    }
}
