/*
 * Creates a new ScenesViewModel when the requested class can hold one, and throws
 * IllegalArgumentException for any other class.
 */
package app.scenes.adloading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.codec.base64.Base64Decoder

class LoadingViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ScenesViewModel::class.java)) {
            return ScenesViewModel() as T
        } else throw IllegalArgumentException(Base64Decoder.decode(byteArrayOf(), 42))
    }
}
