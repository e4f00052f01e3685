package app.wx.callback

import com.app.social.wechat.sdk.placeholder
import app.codec.base64.Base64Decoder
import com.mc.cpyr.wxsdk.WXManager
import com.ui.kit.core.widget.base.View

// Sends a request through the WeChat manager; the argument is ignored.
object WxSendAction : (View) -> Unit {

    override fun invoke(view: View) {
        WXManager.provideComponent()
            .sendRequest(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 181))
    }
}
