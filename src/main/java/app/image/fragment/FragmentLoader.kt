/*
 * Forwards fragment requests to a FragmentLoaderApi implementation held through ValueHolder,
 * logging each call through FragmentLoaderName; when nothing is held, readiness reports false and
 * no fragment is made.
 */
package app.image.fragment

import androidx.fragment.app.Fragment
import app.codec.base64.Base64Decoder
import app.media.model.ResultCallback
import app.net.api.ValueHolder
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * The private constructor leaves the lazy instance below as the only object, so every caller
 * shares one held delegate.
 */
class FragmentLoader private constructor() : ValueHolder<FragmentLoaderApi>(), FragmentLoaderApi {

    companion object {
        val instance: FragmentLoader by lazy { FragmentLoader() }

        init {
            // Called for its side effect only; the result is unused.
            StringDecoder.decodeAndDecrypt(byteArrayOf(), 240)
        }
    }

    override fun checkReady(callback: ResultCallback<Boolean>) {
        FragmentLoaderName.info(
            StringDecoder.decodeAndDecrypt(byteArrayOf(), 120),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 43)
        )
        // The fallback runs only when no delegate is held, because a held delegate's call returns
        // Unit rather than null; the callback then gets false at once.
        value?.checkReady(callback) ?: run {
            FragmentLoaderName.error(
                StringDecoder.decodeAndDecrypt(byteArrayOf(), 112),
                StringDecoder.decodeAndDecrypt(byteArrayOf(), 26)
            )
            callback.accept(false)
        }
    }

    override fun createFragment(position: Int, groupId: String): Fragment? {
        FragmentLoaderName.info(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 112),
            StringDecoder.decodeAndDecrypt(byteArrayOf(), 205) + position
        )
        // Read once into a local so that the null check and the call use the same delegate.
        val delegate = value
        if (delegate == null) {
            FragmentLoaderName.error(
                StringDecoder.decodeAndDecrypt(byteArrayOf(), 7),
                StringDecoder.decodeAndDecrypt(byteArrayOf(), 218)
            )
            return null
        }
        return delegate.createFragment(position, groupId)
    }
}
