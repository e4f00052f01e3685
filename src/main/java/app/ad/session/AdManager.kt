/*
 * Resolves ad slot identifiers against the parameter list held by the AdRegistry singleton and
 * then serves the caller by checking the cache, binding a session to a host, or queueing an
 * asynchronous load task. Each lookup uses findEntry(id, 0). When the list or the entry is
 * missing, an error is logged, and the two loading paths also pass an AdStatus.ERROR entry to the
 * callback before returning. setPreloadEnabled sits apart from this flow and only toggles native
 * debug flags in debug builds.
 */
package app.ad.session

import app.media.model.ResultCallback
import ad.action.AdLoaderDelegate
import ad.action.AdRegistry
import ad.action.AdLogger as ResponseBody2
import app.ad.host.api.AdHost
import app.ad.host.api.HostListener
import app.ad.model.AdEntry
import ad.request.param.AdSlot
import ad.request.param.ParamEntry as Entry
import ad.request.param.ParamList
import ad.log.error
import ad.loader.AdRequestManager
import app.ad.impl.sdk.loader.task.AdLoadTask
import app.ad.loader.AdCacheStore
import app.config.base.env.debug.BuildConfig
import app.text.SpanHelper
import app.codec.bytes.string.decode.ByteStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdSession
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative
import app.crypto.StringDecryptor

class AdManager : AdLoaderDelegate {

    companion object {
        init {
            // Decoded at class load; the result is not kept.
            StringDecryptor.decode(byteArrayOf(), 119)
        }
    }

    /**
     * Returns true only when the list exists, an entry matches s, and AdCacheStore reports a
     * cached ad for that entry. Both missing cases log an error and return false.
     */
    override fun isSupported(s: String): Boolean {
        var hasCachedAd = false
        val paramList: ParamList? = AdRegistry.getInstance().paramList()
        if (paramList == null) {
            ResponseBody2.error(
                ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 99),
                ByteStringDecoder.decodeAndDecrypt(
                    byteArrayOf(),
                    162
                )
            )
        } else {
            val param: Entry? = paramList.findEntry(s, 0)
            if (param == null) {
                ResponseBody2.error(
                    ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 251),
                    ByteStringDecoder.decodeAndDecrypt(
                        byteArrayOf(),
                        171
                    )
                )
            } else {
                hasCachedAd = AdCacheStore.getInstance().hasCachedAd(param)
            }
        }
        return hasCachedAd
    }

    /**
     * Returns null on failure, after the callback has already received an ERROR entry
     * synchronously. On success the caller gets the bound AdSession as its HostListener.
     */
    override fun loadRequest(
        slot: AdSlot,
        host: AdHost,
        callback: ResultCallback<AdEntry<AdSlot>>
    ): HostListener? {
        val paramList: ParamList? =
            AdRegistry.getInstance().paramList()
        if (paramList == null) {
            ResponseBody2.error(
                StringDecryptor.decode(byteArrayOf(), 71),
                ByteStringDecoder.decodeAndDecrypt(
                    byteArrayOf(),
                    6
                )
            )
            callback.accept(
                AdEntry(
                    slot,
                    AdStatus.ERROR,
                    ByteStringDecoder.decodeAndDecrypt(
                        byteArrayOf(),
                        129
                    )
                )
            )
            return null
        }
        val param: Entry? = paramList.findEntry(slot.slotId, 0)
        if (param == null) {
            ResponseBody2.error(
                ByteStringDecoder.decodeAndDecrypt(
                    byteArrayOf(),
                    172
                ), SpanHelper.set(
                    byteArrayOf(),
                    77,
                    StringBuilder().append(StringDecryptor.decode(byteArrayOf(), 56)).append(slot.slotId)
                )
            )
            // The error message sent to the callback includes the slot id, so the failing slot can
            // be identified.
            val builder = StringBuilder()
                .append(StringDecryptor.decode(byteArrayOf(), 24))
                .append(slot.slotId)
            callback.accept(
                AdEntry(
                    slot,
                    AdStatus.ERROR,
                    SpanHelper.set(byteArrayOf(), 167, builder)
                )
            )
            return null
        }
        // A slot whose expireTime is zero or negative takes the registry's value for the entry's
        // type. For example, expireTime 0 with no map entry for param.type becomes 5000, while a
        // positive expireTime is left as it is.
        if (slot.expireTime <= 0L) {
            slot.expireTime = AdRegistry.getInstance().expireTimes[param.type] ?: 5000L
        }

        val adSession = AdSession(slot, param, callback)
        // Binding happens before the session is returned, so the host, fallback and parent are
        // attached by the time the caller holds the listener.
        adSession.bind(host, slot.fallback, slot.parent)
        return adSession
    }

    /**
     * In non-debug builds this returns false and leaves the flags untouched. Otherwise it sets
     * both the ADNative and the Utils flag to 1 when z is true and to 0 when it is false, then
     * returns true.
     */
    override fun setPreloadEnabled(z: Boolean): Boolean {
        if (!BuildConfig.DEBUG) {
            return false
        }
        if (z) {
            ADNative.setDebug(1)
            Utils.setDB(1)
        } else {
            ADNative.setDebug(0)
            Utils.setDB(0)
        }
        return true
    }

    /**
     * The AdSlot is built fresh from s, so every call has its own slot. A true result only means
     * the task was queued, not that an ad loaded. A false result comes after the callback has
     * already been given an ERROR entry.
     */
    override fun loadAdAsync(
        s: String,
        callback: ResultCallback<AdEntry<AdSlot>>
    ): Boolean {
        val slot = AdSlot(s)

        val paramList: ParamList? = AdRegistry.getInstance().paramList()

        if (paramList == null) {
            ResponseBody2.error(
                StringDecryptor.decode(byteArrayOf(), 53),
                ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 193)
            )
            callback.accept(
                AdEntry(
                    slot,
                    AdStatus.ERROR,
                    ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 37)
                )
            )
            return false
        }
        val param: Entry? = paramList.findEntry(s, 0)

        // Both the log message and the callback message are built with s appended, which names the
        // slot that had no entry.
        if (param == null) {
            val tag = StringDecryptor.decode(byteArrayOf(), 177)
            val builder = StringBuilder()
            SpanHelper.appendDecoded(byteArrayOf(), 158, builder, s)
            ResponseBody2.error(
                tag,
                SpanHelper.build(byteArrayOf(), 199, builder)
            )
            val builder1 = StringBuilder()
            SpanHelper.appendDecodedText(byteArrayOf(), 169, builder1, s)
            callback.accept(
                AdEntry(
                    slot,
                    AdStatus.ERROR,
                    SpanHelper.build(byteArrayOf(), 88, builder1)
                )
            )
            return false
        }

        val task = AdLoadTask(slot, param, callback)
        // The 60000 timer is started before the task is queued, so the wait in the queue counts
        // toward it.
        task.startTimer(60000L)
        AdRequestManager.getInstance().enqueue(task)
        return true
    }
}
