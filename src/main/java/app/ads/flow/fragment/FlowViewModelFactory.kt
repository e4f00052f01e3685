/*
 * Creates view models for the flow screens: only FlowAdStepHelper is built, and every other
 * requested class is rejected.
 */
package app.ads.flow.fragment

import app.codec.base64.Base64Decoder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FlowViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when the requested class is FlowAdStepHelper or a supertype of it, so
        // the new helper can be returned as T.
        if (modelClass.isAssignableFrom(FlowAdStepHelper::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FlowAdStepHelper() as T
        }
        throw IllegalArgumentException(Base64Decoder.decode(byteArrayOf(), 160))
    }
}
