/*
 * Starts ads through AdActivity, with each public overload narrowing toward startAdActivity. A
 * symbol is wrapped in an AdActivity.AdInfo, a status-only callback is adapted to receive just the
 * AdEntry's status, and loadAdDefault fixes linger to true. startAdActivity checks slot support
 * only when linger is false. In that case it reports an ERROR entry and returns false without
 * launching. Otherwise it wraps the caller's callback and starts the activity.
 */
package app.about.ad

import android.content.Context
import app.media.model.ResultCallback
import ad.action.Checks as AdLoaderImpl
import app.ad.model.AdEntry
import ad.request.param.AdSlot
import app.codec.base64.Base64Decoder
import app.kots.host.KotsHost
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdLauncher {
    /**
     * 以 linger = true 加载广告
     */
    fun loadAdDefault(context: Context, symbol: String, post: ResultCallback<AdStatus>?): Boolean {
        return loadAd(context, symbol, true, post)
    }

    /**
     * 加载广告
     *
     * @param linger
     * 为 false 且广告位不受支持时，回调 AdStatus.ERROR 并返回 false。
     */
    fun loadAd(
        context: Context,
        symbol: String,
        linger: Boolean,
        post: ResultCallback<AdStatus>?,
    ): Boolean {
        return loadAdWithInfo(context, AdActivity.AdInfo(symbol), linger, post)
    }

    fun loadAdWithInfo(
        context: Context,
        info: AdActivity.AdInfo,
        linger: Boolean,
        post: ResultCallback<AdStatus>?,
    ): Boolean {
        // The lambda drops the rest of the AdEntry and forwards only its status, so with a null
        // post the ad still launches but nothing is reported.
        return launchAd(context, info, linger) { post?.accept(it.status) }
    }

    fun launchAd(
        context: Context,
        info: AdActivity.AdInfo,
        linger: Boolean,
        callback: ResultCallback<AdEntry<AdSlot>>?,
    ) = startAdActivity(context, info, linger, callback)

    private fun startAdActivity(
        context: Context,
        info: AdActivity.AdInfo,
        linger: Boolean,
        callback: ResultCallback<AdEntry<AdSlot>>?,
    ): Boolean {
        // With linger true the support check is skipped, so an unsupported slot is still launched
        // and true is returned.
        if (!linger && !AdLoaderImpl.getInstance().isSupported(info.adId)) {
            callback
                ?.accept(
                    AdEntry(
                        AdSlot(info.adId),
                        AdStatus.ERROR,
                        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 184)
                    )
                )
            return false
        }
        val ad =
            object :
                ResultCallback<AdEntry<AdSlot>> {
                override fun accept(entry: AdEntry<AdSlot>) {
                    // The caller sees each entry before the loading indicator is changed, and the
                    // indicator is touched only when the context is a KotsHost.
                    callback?.accept(entry)
                    // AdStatus 序号为 4 时关闭加载提示
                    if (entry.status.ordinal == 4 && context is KotsHost) {
                        context.setShowLoading(false)
                    }
                }
            }

        AdActivity.startActivity(context, info, ad)
        return true
    }
}
