/*
 * Supplies the report config, either from a cached copy held by the dialog fragment argument or
 * from the network. A fresh cache is parsed from JSON and pushed into ConfigState under its lock.
 * Otherwise a signed report request runs on the IO scheduler and is unwrapped by
 * ResponseUnwrapper. Its result goes to SessionSaver, or to RequestErrorHandler on failure.
 */
package app.net.session

import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import android.provider.Settings
import app.base.common.lib.data.cache.BaseBindingDialogFragment
import app.di.AppComponentHolder
import app.base.log.ErrorLogger
import app.device.info.core.model.AppInfoHolder
import app.ads.cache.AppProxy
import app.auth.AuthManager
import app.auth.ReportEvent
import app.auth.RequestSigner
import app.codec.base64.Base64Decoder
import kotlin.math.abs
import StringDecryptor.StringDecryptor.StringDecoder

object SessionLoader : (BaseBindingDialogFragment) -> Unit {
    override operator fun invoke(arg: BaseBindingDialogFragment) {
        // A cached config is reused while it has a token and is younger than five hours.
        if (arg.token.isNotEmpty() &&
            abs(System.currentTimeMillis() - arg.time) < 5 * 60 * 60 * 1000L
        ) {
            // For example, a stamp four hours old gives 14,400,000 ms, which is under the
            // 18,000,000 ms limit, so the cache is used. Because of abs, a stamp up to five hours
            // in the future also passes.
            val config: ReportEvent = AppComponentHolder.baseAppComponent.provide().fromJson(arg.data, ReportEvent::class.java)
            // Locking on ConfigState, as SessionSaver does, keeps cache and network updates from
            // interleaving.
            synchronized(ConfigState) {
                ConfigState.configHolder.update(config)
            }
        } else {
            val api = AuthManager.apiService
            // Signs key/value pairs of app id, version, current time, channel, title, device id
            // and a secure setting value.
            val signature = RequestSigner.sign(
                mutableListOf(
                    Base64Decoder.decode(byteArrayOf(), 163) to AppProxy.appInfo.appId,
                    Base64Decoder.decode(byteArrayOf(), 234) to AppProxy.appVersion,
                    StringDecoder.decode(byteArrayOf(), 51) to StringDecoder.decode(byteArrayOf(), 48),
                    Base64Decoder.decode(byteArrayOf(), 48) to System.currentTimeMillis().toString(),
                    StringDecoder.decode(byteArrayOf(), 236) to AppProxy.instance.getChannel(),
                    Base64Decoder.decode(byteArrayOf(), 249) to AppProxy.appInfo.getTitle(),
                    Base64Decoder.decode(byteArrayOf(), 180) to AppInfoHolder.appInfo().deviceId,
                    Base64Decoder.decode(byteArrayOf(), 191) to Settings.Secure.getString(
                        AppComponentHolder.baseAppComponent.app.contentResolver,
                        StringDecoder.decode(byteArrayOf(), 74)
                    )
                )
            )
            ErrorLogger.log(StringDecoder.decode(byteArrayOf(), 83), StringDecoder.decode(byteArrayOf(), 222) + signature)
            // singleOrError fails unless the stream emits exactly one item.
            api.reportActive(signature).singleOrError()
                .map(ResponseUnwrapper)
                .subscribeOn(Schedulers.io())
                .subscribeBy(onError = RequestErrorHandler, onSuccess = SessionSaver)
        }
    }
}
