/*
 * Checks is a lazily created singleton that forwards each AdLoaderDelegate call to the delegate
 * held in its inherited value. When no delegate is set, each call returns false or null instead of
 * throwing, and the load paths also hand the callback an ERROR AdEntry. The methods loadAd,
 * loadSplashAd, loadNativeAd and loadBannerAd build an AdSlot and a host and then call
 * loadRequest, so they share its null-delegate handling. A delegate must be stored in value before
 * any load can succeed.
 */
package ad.action

import android.app.Activity
import android.view.ViewGroup
import app.ad.container.ActivityHost
import app.ad.container.ViewGroupHost
import app.ad.host.api.AdHost
import app.ad.host.api.HostListener
import app.ad.model.AdEntry
import app.codec.base64.Base64Decoder
import app.media.model.ResultCallback
import app.net.api.ValueHolder
import app.ui.card.adapter.ViewFactory
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import StringDecryptor.StringDecryptor.StringDecoder
import androidx.lifecycle.LifecycleOwner
import ad.request.param.AdSlot

class Checks private constructor() : ValueHolder<AdLoaderDelegate?>(), AdLoaderDelegate {

    /**
     * The result is whatever the delegate's loadAdAsync returns, with the shared
     * ShowAdAction.INSTANCE as callback; it is false when no delegate is set.
     */
    fun canShow(slotId: String): Boolean {
        return loadAdAsync(slotId, ShowAdAction.INSTANCE as ResultCallback<AdEntry<AdSlot>>)
    }

    fun loadAd(
        slotId: String,
        host: AdHost,
        context: LifecycleOwner? = null,
        viewFactory: ViewFactory? = null,
        priority: Int = 320,
        retryCount: Int = 0,
        callback: ResultCallback<AdEntry<AdSlot>>
    ): HostListener? {
        // Only this builder sets weight and retryCount (defaults 320 and 0); the other builders
        // leave AdSlot's own values.
        val request = AdSlot(slotId, context, viewFactory)
        request.weight = priority
        request.retryCount = retryCount
        return loadRequest(request, host, callback)
    }

    override fun isSupported(slotId: String): Boolean {
        // Reading value once into a local means the null check and the forwarded call use the same
        // delegate reference.
        val delegate = value
        if (delegate == null) {
            AdTag.info(StringDecoder.decode(byteArrayOf(), 101), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 156))
            return false
        }
        return delegate.isSupported(slotId)
    }

    override fun loadRequest(
        request: AdSlot,
        host: AdHost,
        callback: ResultCallback<AdEntry<AdSlot>>
    ): HostListener? {
        // The request is logged before the delegate check, so failed requests are logged too.
        AdTag.info(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 166), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 24) + request)
        val delegate = value
        if (delegate == null) {
            // The callback is invoked synchronously with ERROR, and null tells the caller that no
            // HostListener exists.
            callback.accept(AdEntry(request, AdStatus.ERROR, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 165)))
            return null
        }
        return delegate.loadRequest(request, host, callback)
    }

    override fun setPreloadEnabled(enabled: Boolean): Boolean {
        val delegate = value
        if (delegate == null) {
            AdTag.info(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 100), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 194))
            return false
        }
        return delegate.setPreloadEnabled(enabled)
    }

    fun loadSplashAd(
        slotId: String,
        activity: Activity,
        context: LifecycleOwner,
        onLoaded: ResultCallback<AdEntry<AdSlot>>
    ): HostListener? {
        return loadRequest(AdSlot(slotId, context), ActivityHost(activity), onLoaded)
    }

    fun loadNativeAd(
        slotId: String,
        host: AdHost,
        context: LifecycleOwner,
        onRequest: ResultCallback<AdSlot>,
        onLoaded: ResultCallback<AdEntry<AdSlot>>
    ): HostListener? {
        val request = AdSlot(slotId, context)
        // onRequest receives the same AdSlot instance before loadRequest sees it, so changes it
        // makes reach the delegate.
        onRequest.accept(request)
        return loadRequest(request, host, onLoaded)
    }

    fun loadBannerAd(
        slotId: String,
        container: ViewGroup,
        context: LifecycleOwner,
        onLoaded: ResultCallback<AdEntry<AdSlot>>
    ): HostListener? {
        val request = AdSlot(slotId, context)
        val host: AdHost = ViewGroupHost(container)
        return loadRequest(request, host, onLoaded)
    }

    override fun loadAdAsync(slotId: String, callback: ResultCallback<AdEntry<AdSlot>>): Boolean {
        AdTag.info(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 47), StringDecoder.decode(byteArrayOf(), 139) + slotId)
        val delegate = value
        if (delegate == null) {
            // No AdSlot was passed in, so one is built from slotId alone to carry the error.
            callback.accept(AdEntry(AdSlot(slotId), AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 151)))
            return false
        }
        return delegate.loadAdAsync(slotId, callback)
    }

    companion object {
        /**
         * The instance is created on first access; lazy's default mode synchronizes that creation.
         * Java callers see the getter as instance(), and getInstance returns the same object.
         */
        @get:JvmName("instance")
        val instance: Checks by lazy { Checks() }

        fun getInstance(): Checks {
            return instance
        }
    }
}
