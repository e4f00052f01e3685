package app.ad.popup

import android.content.Context
import ad.request.param.AdSlot
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.kots.ActiveStateHost
import app.pages.model.PageLifecycle
import app.pages.model.PageRecord

/**
 * Implements PageLifecycle so that unbinding a page's view opens an ad popup and attaching a page
 * reports an event. setActive, onCreate, hideView, bindView and onPause write a restored text
 * through EventBroadcaster.log, while onResume, showView and onDestroy do nothing.
 */
class AdActivityCallback : PageLifecycle {
    override fun unbindView(context: Context, page: PageRecord) {
        // showAdPopup checks for itself that the context is a live, resumed FragmentActivity, so
        // this call does not need to check the context first.
        AdPopupHelper.showAdPopup(context)
    }

    override fun onResume() {
    }

    override fun showView(context: Context, slot: AdSlot) {
    }

    override fun setActive(visible: Boolean) {
        // Text is logged only when visible is true; a false value does nothing.
        if (visible) {
            // 逐字节异或还原日志文本
            val bytes = byteArrayOf()
            // The loop runs from the highest index down so that each byte is XORed with its
            // predecessor's stored value before that predecessor is changed. For bytes [a, b, c]
            // with key k, the result is [a xor k, b xor a, c xor b].
            for (index in 23 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            // Byte 0 has no predecessor, so it is XORed with a fixed key. onCreate, hideView,
            // bindView and onPause repeat this scheme with other lengths and keys.
            bytes[0] = (bytes[0].toInt() xor 233).toByte()
            EventBroadcaster.log(String(bytes, Charsets.UTF_8))
        }
    }

    override fun onCreate() {
        // 逐字节异或还原日志文本
        val bytes = byteArrayOf()
        for (index in 22 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 13).toByte()
        EventBroadcaster.log(String(bytes, Charsets.UTF_8))
    }

    override fun hideView(context: Context, slot: AdSlot) {
        // 逐字节异或还原日志文本
        val bytes = byteArrayOf()
        for (index in 18 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 129).toByte()
        EventBroadcaster.log(String(bytes, Charsets.UTF_8))
    }

    override fun onDestroy() {
    }

    override fun bindView(context: Context, slot: AdSlot) {
        // 逐字节异或还原日志文本
        val bytes = byteArrayOf()
        for (index in 19 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 22).toByte()
        EventBroadcaster.log(String(bytes, Charsets.UTF_8))
        // After logging, the active state is cleared only when the context implements
        // ActiveStateHost; any other context is left as it is.
        if (context is ActiveStateHost) {
            context.setActiveState(false)
        }
    }

    override fun onPause() {
        // 逐字节异或还原日志文本
        val bytes = byteArrayOf()
        for (index in 21 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 119).toByte()
        EventBroadcaster.log(String(bytes, Charsets.UTF_8))
    }

    override fun attachPage(context: Context, page: PageRecord) {
        // The event type is decoded here with key 60, so reportEvent dispatches the page's label
        // and separator together with that type.
        AdPopupHelper.reportEvent(page, Base64Decoder.decode(byteArrayOf(), 60))
    }
}
