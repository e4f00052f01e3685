/*
 * Builds the view for an ad slot: a subclass supplies the ad content and type, and createAdView
 * wraps the view made by a chosen ViewFactory in an AdContainerLayout. The content's priority
 * decides between the ad and fallback factories, and onLayoutReady is called once the wrapper has
 * been laid out.
 */
package app.ad.view

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.model.AdItemInfo
import ad.callback.timeout.VimediaAdAdapter as LegacyHotspotController
import ad.listener.logging.AdViewContainer
import app.codec.base64.Base64Decoder
import app.ui.card.adapter.ViewFactory
import com.vellafen.apiimpl.ad.widget.AdContainerLayout
import core.ad.factory.EncodedFormBody
import core.ad.factory.EncodedFormBody as FallbackViewFactory
import java.lang.ref.SoftReference
import androidx.lifecycle.LifecycleOwner

/**
 * 广告展示服务：广告展示的调用方
 */
abstract class AdViewProvider {

    companion object {
        init {
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 218)
        }
    }

    /** 广告类型 */
    abstract val type: String

    @JvmField
    var cachedView: SoftReference<View>? = null

    @JvmField
    var callback: Any? = null

    /** 布局后的回调 */
    abstract fun onLayoutReady(): Boolean

    abstract fun createAdContent(
        context: Context,
        code: String,
        fragmentActivity: LifecycleOwner?,
        hotspotControl: LegacyHotspotController?
    ): AdItemInfo

    /**
     * 创建广告视图
     *
     * @param code             广告位id
     * @param fallbackHostFactory 兜底布局
     * @param adHostFactory       广告布局
     *
     * @throws Exception
     */
    @Throws(Exception::class)
    fun createAdView(
        code: String,
        container: AdViewContainer,
        adHostFactory: ViewFactory?,
        fallbackHostFactory: ViewFactory?,
        hotspotControl: LegacyHotspotController?
    ): View {
        // Throws when the container has no context; the activity is passed on only when it is a
        // FragmentActivity, otherwise createAdContent gets null.
        val context = container.context ?: throw Exception(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 16))
        val activity = container.activity
        val fragmentActivity = if (activity is FragmentActivity) {
            activity
        } else {
            null
        }
        val adContent = createAdContent(context, code, fragmentActivity, hotspotControl)
        // Priority 4 selects the fallback factory and any other value the ad factory; a null
        // factory is replaced by a new default instance.
        val viewFactory = if (adContent.priority == 4) {
            fallbackHostFactory ?: FallbackViewFactory()
        } else {
            adHostFactory ?: EncodedFormBody()
        }
        // 广告外层的布局
        val wrapperView = AdContainerLayout(context)
        // A newly created view has not been laid out yet, so usually the listener branch runs, and
        // the listener removes itself so onLayoutReady fires only once for this wrapper.
        val laidOut = wrapperView.isLaidOut && !wrapperView.isLayoutRequested
        if (laidOut) {
            onLayoutReady()
        } else {
            wrapperView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    onLayoutReady()
                }
            })
        }
        val adView = viewFactory.createView(context, wrapperView, adContent)
        // The ad view's padding is moved onto the wrapper and then cleared, so the inset is
        // applied once, outside the ad view.
        wrapperView.setPadding(
                adView.getPaddingStart(),
                adView.getPaddingTop(),
                adView.getPaddingEnd(),
                adView.getPaddingBottom()
        )
        adView.setPadding(0, 0, 0, 0)
        val mode = adContent.mode
        val position = adContent.position
        val priority = adContent.priority
        wrapperView.contentWidth = mode
        wrapperView.contentHeight = position
        wrapperView.mode = priority
        wrapperView.scale = 1.0f
        wrapperView.addView(adView)
        // The wrapper, not the ad view, is returned, so callers receive the container carrying
        // these settings and the layout listener.
        return wrapperView
    }

}
