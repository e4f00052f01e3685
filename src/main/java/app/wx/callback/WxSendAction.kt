package app.wx.callback

import app.codec.base64.Base64Decoder
import com.mc.cpyr.wxsdk.WXManager
import android.view.View

// Sends a request through the WeChat manager; the argument is ignored.
object WxSendAction : (View) -> Unit {

    override fun invoke(view: View) {
        WXManager.provideComponent()
            .sendRequest(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 181))
    }
}
