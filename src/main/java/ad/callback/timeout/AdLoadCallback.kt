/*
 * Tracks one ad load for the given ad source. It starts a countdown when constructed and turns
 * timeout, end-of-load and show events into status dispatches and log lines tagged with the source
 * key. A timeout reports LOAD_FAILED, then LOAD_END. reportLoadEnd reports LOAD_FAILED only when
 * nothing set loaded, then LOAD_END, and then cancels the countdown. onAdShown reports
 * LOAD_SUCCESS and, when the source is allowed to show, caches a NativeAdProvider under the source
 * value.
 */
package ad.callback.timeout

import ad.action.AdLogger
import app.sdk.bridge.load.AdLoadError as AdEvent
import ad.listener.AdListener
import ad.listener.logging.NativeAdProvider
import ad.log.info
import ad.request.param.ParamEntry
import app.ad.helper.AdHelper
import app.ad.loader.AdCacheStore
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import app.crypto.StringDecryptor

open class AdLoadCallback(
   val adSource: ParamEntry,
   val timeout: Long = 30000
) : BaseAdController(), AdListener.Logging {

   /**
    * Log prefix built once per instance from a decoded prefix, the source key and a closing ']'.
    * It is declared above init, so it is already set before anything can log with it.
    */
   val tag = SpanHelper.appendClosing(
      StringBuilder().append(Base64Decoder.decode(byteArrayOf(), 14)), adSource.key, ']'
   )

   init {
      // The countdown begins as soon as the object exists, so construct this callback only when a
      // load actually starts.
      startTimer(timeout)
   }

   override fun onTimeout() {
      AdLogger.info(tag, Base64Decoder.decode(byteArrayOf(), 59))
      // Failure is dispatched before end, so listeners see the load closed out after it is marked
      // failed.
      dispatchStatus(AdStatus.LOAD_FAILED, StringDecryptor.decrypt(byteArrayOf(), 204))
      dispatchStatus(AdStatus.LOAD_END)
   }

   override fun reportLoadEnd() {
      AdLogger.info(
         tag,
         SpanHelper.appendSuffix(
            byteArrayOf(), 177,
            StringBuilder().append(StringDecryptor.decrypt(byteArrayOf(), 241)).append(elapsedMillis())
         )
      )
      // A failure is reported only if no success set loaded. LOAD_END follows in either case, and
      // the pending timeout is dropped last, once the load is finished.
      if (!loaded.get()) {
         dispatchStatus(AdStatus.LOAD_FAILED)
      }
      dispatchStatus(AdStatus.LOAD_END)
      cancelTimer()
   }

   fun logMessage(message: AdEvent) {
      AdLogger.info(tag, StringDecryptor.decrypt(byteArrayOf(), 127) + message.describe())
   }

   fun logStatus() {
      AdLogger.info(
         tag,
         SpanHelper.appendSuffix(
            byteArrayOf(), 26,
            StringBuilder().append(StringDecryptor.decrypt(byteArrayOf(), 136)).append(elapsedMillis())
         )
      )
   }

   override fun logAdFailure(adParam: ADParam?, message: AdEvent?) {
      // A null adParam yields a fixed placeholder. Otherwise position, type, strategy, platform,
      // id and ecpm are joined with separators. A null message appends as the text null.
      AdLogger.info(
         tag, StringBuilder()
            .append(StringDecryptor.decrypt(byteArrayOf(), 28))
            .append(
               if (adParam == null) Base64Decoder.decode(byteArrayOf(), 245)
               else StringDecryptor.decrypt(byteArrayOf(), 56) + adParam.positionName +
                       Base64Decoder.decode(byteArrayOf(), 183) + adParam.type +
                       Base64Decoder.decode(byteArrayOf(), 249) + adParam.strategyName +
                       StringDecryptor.decrypt(byteArrayOf(), 111) + adParam.platformName +
                       StringDecryptor.decrypt(byteArrayOf(), 111) + adParam.id +
                       StringDecryptor.decrypt(byteArrayOf(), 215) + adParam.ecpm
            )
            .append(StringDecryptor.decrypt(byteArrayOf(), 16))
            .append(message?.describe())
            .toString()
      )
   }

   override fun onAdShown(adParam: ADParam?) {
      AdLogger.info(
         tag,
         SpanHelper.appendTrailer(
            byteArrayOf(), 46,
            StringBuilder().append(Base64Decoder.decode(byteArrayOf(), 119)).append(elapsedMillis())
         )
      )
      // With no adParam nothing is reported or cached, but LOAD_SUCCESS is still dispatched below.
      if (adParam != null) {
         // The list for adSource.value is created on first use. Each shown ad appends another
         // holder, so entries for the same key accumulate.
         if (AdHelper.canShow(adSource)) {
            AdHelper.reportStatus(adParam, AdStatus.SHOW_SUCCESS)
            val adHolder = NativeAdProvider(adSource, adParam)
            // 代码层缓存
            AdCacheStore.getInstance().cacheByKey.getOrPut(adSource.value) { ArrayList() }.add(adHolder)
         }
      }
      dispatchStatus(AdStatus.LOAD_SUCCESS)
   }
}
