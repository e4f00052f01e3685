/*
 * Observer that casts each changed value to Long, then calls initSdk on the given SdkInitializer.
 */
package app.permission.request

import androidx.lifecycle.Observer
import app.codec.base64.Base64Decoder

internal class LongValueObserver<T>(private val initializer: SdkInitializer) : Observer<T> {

    override fun onChanged(value: T) {
        // A non-Long value makes this cast throw ClassCastException before initSdk runs.
        val successLong = value as Long
        initializer.initSdk(
            Base64Decoder.decode(byteArrayOf(), 248)
        )
    }
}
