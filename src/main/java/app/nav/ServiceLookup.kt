/*
 * Resolves a router path to an object of the caller's chosen type through the ARouter singleton; a
 * block of decode calls runs once when the object is first used.
 */
package app.nav

import com.alibaba.android.arouter.launcher.ARouter
import app.codec.StringCodec
import StringDecryptor.StringDecryptor.StringDecoder

object ServiceLookup {

    init {
        // Results are discarded; only the decoding itself runs here.
        StringDecoder.decode(byteArrayOf(), 207)
        StringCodec.decode(byteArrayOf(), 197)
        StringDecoder.decode(byteArrayOf(), 138)
        StringCodec.decode(byteArrayOf(), 41)
        StringDecoder.decode(byteArrayOf(), 79)
        StringDecoder.decode(byteArrayOf(), 77)
        StringDecoder.decode(byteArrayOf(), 240)
        StringCodec.decode(byteArrayOf(), 120)
        StringDecoder.decode(byteArrayOf(), 156)
        StringCodec.decode(byteArrayOf(), 252)
        StringCodec.decode(byteArrayOf(), 31)
        StringCodec.decode(byteArrayOf(), 198)
        StringCodec.decode(byteArrayOf(), 14)
        StringDecoder.decode(byteArrayOf(), 158)
        StringCodec.decode(byteArrayOf(), 162)
        StringDecoder.decode(byteArrayOf(), 182)
        StringCodec.decode(byteArrayOf(), 80)
    }

    /**
     * T is erased, so this cast is unchecked; a wrong type only throws ClassCastException where
     * the caller uses the result as T.
     */
    fun <T> resolve(path: String): T? =
        ARouter.getInstance().build(path).navigation() as T?
}
