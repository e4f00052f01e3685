/*
 * Supplies a Postcard setup function that stores the bound WifiInfo2 as a Parcelable extra under a
 * decoded key.
 */
package app.wifi.launcher

import app.codec.base64.Base64Decoder
import app.network.model.WifiInfo2
import com.alibaba.android.arouter.facade.Postcard

class PostcardParamsInitializer(private val item: WifiInfo2) : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withParcelable(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 14),
            item
        )
    }
}
