/*
 * Delivers an ad load result to a suspended coroutine. If the loading screen is still active, it
 * stores the result on the activity instead, and the loading observer later resumes with that
 * stored value.
 */
package app.scenes.adloading

import app.media.model.ResultCallback
import app.network.probe.Logger
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.scenes.ui.ScenesActivity as ScenesContainerActivity

class LoadResultHandler<T>(
    private val outer: ScenesContainerActivity,
    private val continuation: Continuation<Boolean>
) : ResultCallback<Boolean> {

    override fun accept(t: Boolean) {
        Logger.logError(Base64Decoder.decode(byteArrayOf(), 210), Base64Decoder.decode(byteArrayOf(), 230) + t)
        val result = SpanHelper.requireBoolean(byteArrayOf(), 161, t)
        // While loading is still shown, keep the result for later delivery.
        if ((outer.viewModel as ScenesViewModel).loadingStarted.value == true) {
            outer.isLoading = true
            outer.isFirstShow = result
        } else continuation.resume(result)
    }

}
