/*
 * Function object that adds an integer extra of value 2 to an ARouter Postcard.
 */
package app.scenes.landing

import app.codec.base64.Base64Decoder
import com.alibaba.android.arouter.facade.Postcard

object PostcardIntSetter : (Postcard) -> Unit {
    override fun invoke(p: Postcard) { p.withInt(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 237), 2) }
}
