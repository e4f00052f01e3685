/*
 * Wraps one native ad, fetched through AdListener for the given ADParam, as an AdItemInfo that the
 * AdViewProvider base can place on screen. createAdContent builds the item once and keeps it
 * behind a SoftReference, so later calls return that same object until it is collected or release
 * drops it. onLayoutReady reports the show a single time, guarded by an atomic flag, and release
 * later reads that flag to mark the param either closed or unlocked. The built item carries the ad
 * view, text fields, a creative type from 1 to 4, pixel sizes, a view binder and a click listener.
 */
package ad.listener.logging

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.media.MediaObserver
import androidx.media2.common.MediaMetadata
import androidx.media2.common.UriMediaItem
import androidx.media2.player.MediaPlayer
import androidx.media2.widget.VideoView
import ad.action.AdLogger
import ad.log.info
import app.ad.model.AdItemInfo
import ad.request.param.ParamEntry
import app.storage2.AppContextHolder
import app.ad.loader.AdCacheStore
import ad.callback.timeout.VimediaAdAdapter
import app.ad.view.AdViewProvider
import app.ad.helper.AdHelper
import app.sdk.vimedia.nat.AdListener
import app.codec.base64.Base64Decoder
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.widget.AdImageView
import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData
import StringDecryptor.StringDecryptor.StringDecoder
import java.lang.ref.SoftReference
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class NativeAdProvider(
    private val adSlot: ParamEntry, val adParam: ADParam
) : AdViewProvider() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The log prefix ends with the slot key and a closing bracket, so every log line names its
     * slot.
     */
    private val logTag = "${StringDecoder.decode(byteArrayOf(), 244)}${adSlot.key}]"
    /**
     * The garbage collector may clear this under memory pressure; createAdContent then rebuilds
     * the item from the native data.
     */
    private var cachedAd: SoftReference<AdItemInfo?>? = null
    override val type: String
        get() = adSlot.type

    val id: Int = adParam.id
    val ecpm: Int = adParam.ecpm
    /**
     * Only onLayoutReady sets this, and it never goes back to false, so release can tell whether
     * the ad was ever shown.
     */
    private val shown = AtomicBoolean(false)

    override fun onLayoutReady(): Boolean {
        // compareAndSet lets only the first call report the show and touch the cache store, even
        // if layout is reported several times or from several threads; every call still returns
        // true.
        if (shown.compareAndSet(false, true)) {
            AdLogger.info(logTag, StringDecoder.decode(byteArrayOf(), 210))
            adParam.onSelfShow()
            adParam.onADShow()
            AdCacheStore.getInstance().release(adSlot.value, this)
        }
        return true
    }

    /**
     * Clears the callback and the native data held for adParam, then changes the status only when
     * AdHelper.canShow passes for the slot: a shown ad is marked closed, and an unshown one gets
     * lock status 0.
     */
    fun release() {
        callback = null
        AdListener.instance().release(adParam)

        if (AdHelper.canShow(adSlot)) {
            cachedAd = null
            AdLogger.info(logTag, StringDecoder.decode(byteArrayOf(), 41) + shown.get())
            if (shown.get()) {
                adParam.setStatusClosed()
            } else {
                adParam.setLockStatus(0)
            }
        }
    }

    override fun createAdContent(
        context: Context, positionName: String, lifecycleOwner: LifecycleOwner?, adAdapter: VimediaAdAdapter?
    ): AdItemInfo {
        // A cached item is returned as is, so the positionName, lifecycleOwner and adAdapter of a
        // repeat call have no effect.
        val cacheAd = cachedAd?.get() as AdItemInfo?
        if (cacheAd != null) return cacheAd

        val nativeAd: NativeData? = AdListener.instance().get(adParam)
        // Missing native data throws instead of yielding an empty item, so callers must handle the
        // exception.
        if (nativeAd == null) throw Exception(Base64Decoder.decode(byteArrayOf(), 152))
        adParam.positionName = positionName
        val adId: Int = adParam.id
        val title: String = nativeAd.oo0oOo() ?: ""
        val adText: String = nativeAd.oO0oOoOo() ?: ""
        val button: String = nativeAd.oooo00() ?: StringDecoder.decode(byteArrayOf(), 62)
        val iconUrl: String = nativeAd.mIconUrl ?: ""
        val logo = nativeAd.mLogoBitmap
        //根据渲染类型确定素材类型，未知类型为 4
        val complianceRenderState = nativeAd.renderType
        // Three known render types map to 1, 2 and 3; any other value, including null, falls
        // through to 4.
        val creativeType: Int = when (complianceRenderState) {
            StringDecoder.decode(byteArrayOf(), 151) -> 1
            Base64Decoder.decode(byteArrayOf(), 101) -> 2
            StringDecoder.decode(byteArrayOf(), 12) -> 3
            else -> {
                4
            }
        }
        // When O00ooo0O gives no view, one is built here. The URL is taken at random from
        // mImageList, or is iconUrl when that list is null or empty.
        val adView: View = nativeAd.O00ooo0O() ?: run {
            AdLogger.info(logTag, Base64Decoder.decode(byteArrayOf(), 203))
            val imageList: List<String>? = nativeAd.mImageList
            val imageUrl: String = imageList?.randomOrNull() ?: iconUrl

            when (creativeType) {
                3 -> {
                    val videoView: VideoView = VideoView(context)
                    val metadata = MediaMetadata.Builder()
                        .putText(MediaMetadata.METADATA_KEY_TITLE, "Video")
                        .build()
                    val mediaItem = UriMediaItem.Builder(Uri.parse(imageUrl))
                        .setMetadata(metadata)
                        .build()
                    // Playback starts only after prepare completes, and the listener that starts
                    // it runs on its own single-thread executor.
                    val player = MediaPlayer(context)
                    videoView.setPlayer(player)
                    player.setMediaItem(mediaItem)
                    //准备完成后开始播放
                    player.prepare().addListener({ player.play() }, Executors.newSingleThreadExecutor())

                    // The player is tied to a lifecycle only when an owner is passed.
                    if (lifecycleOwner != null) {
                        lifecycleOwner.lifecycle.addObserver(MediaObserver(player))
                    }

                    return@run videoView
                }
                else -> {
                    // FIT_XY stretches the image to the view bounds without keeping its aspect
                    // ratio.
                    val imageView = AdImageView(context).apply {
                        scaleType = ImageView.ScaleType.FIT_XY
                        setImageUrl(imageUrl)
                    }

                    return@run imageView
                }
            }
        }
        val adAdapterClass: AdSource = AdHelper.toAdSource(adParam.platformName)
        // A missing map or key gives an empty string before it is converted to an AdSource.
        val extra: String = adParam.extraMap?.get(Base64Decoder.decode(byteArrayOf(), 9)) ?: ""
        val extraAdSource = AdHelper.toAdSource(extra)
        AdLogger.info(
            logTag,
            Base64Decoder.decode(byteArrayOf(), 7) + extra + StringDecoder.decode(byteArrayOf(), 103) + extraAdSource +
                Base64Decoder.decode(byteArrayOf(), 215) + adAdapterClass
        )
        //MTG 广告需要用容器包一层
        val contentView: View = if (adAdapterClass == AdSource.MTG || extraAdSource == AdSource.MTG) {
            // The ad view is detached before wrapping, because addView rejects a view that already
            // has a parent; note that every child of the old parent is removed, not only adView.
            val container = RelativeLayout(AppContextHolder.instance.context)
            adView.parent?.let {
                if (it is ViewGroup) {
                    it.removeAllViews()
                }
            }

            container.addView(adView)
            container
        } else {
            adView
        }
        val adItemInfo = AdItemInfo(
            adId,
            title,
            adText,
            contentView,
            creativeType,
            nativeAd.mImageList,
            button,
            iconUrl,
            logo
        )
        // A value that is missing or not a number becomes 0.
        val mode = (adParam.params[Base64Decoder.decode(byteArrayOf(), 208)] as String?)?.toFloatOrNull() ?: 0f
        val position = (adParam.params[Base64Decoder.decode(byteArrayOf(), 166)] as String?)?.toFloatOrNull() ?: 0f
        // Converts to pixels with rounding, e.g. 10.2 at density 3 gives 30.6 + 0.5 = 31.1, stored
        // as 31.
        val modeDp = (mode * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val positionDp = (position * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        adItemInfo.mode = modeDp
        adItemInfo.position = positionDp
        AdLogger.info(
            logTag,
            Base64Decoder.decode(byteArrayOf(), 174) + creativeType + Base64Decoder.decode(byteArrayOf(), 251) + mode +
                Base64Decoder.decode(byteArrayOf(), 233) + position
        )

        //类型 4 时改用视图或其子视图的布局宽高
        if (creativeType == 4) {
            // Uses contentView's own size when both width and height are positive; otherwise it
            // scans the ViewGroup's children in order and stops at the first whose size is
            // positive on both axes.
            var selected = contentView.layoutParams
            if (selected == null || selected.width <= 0 || selected.height <= 0) {
                if (contentView is ViewGroup) {
                    contentView.run {
                        for (index in 0 until this.childCount) {
                            val child = contentView.getChildAt(index)
                            selected = child.layoutParams
                            if (selected != null && selected!!.width > 0 && selected!!.height > 0) {
                                break
                            }
                        }
                    }
                }
            }
            // selected keeps the last params examined, so if no child qualifies, the last child's
            // width and height, which may be zero or negative, still replace the pixel values.
            if (selected != null) {
                AdLogger.info(
                    logTag,
                    StringDecoder.decode(byteArrayOf(), 93) + selected?.width + StringDecoder.decode(byteArrayOf(), 69) + selected?.height
                )
                adItemInfo.mode = selected!!.width
                adItemInfo.position = selected!!.height
            }
        }

        // The binder and listener are attached before caching, so a cached item returned later
        // already has both.
        adItemInfo.viewsByContainer = NativeAdBinder(nativeAd)
        adItemInfo.clickListener = NativeClickListener(adAdapter)
        cachedAd = SoftReference(adItemInfo)
        return adItemInfo
    }
}
