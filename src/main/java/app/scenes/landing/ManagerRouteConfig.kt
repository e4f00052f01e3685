package app.scenes.landing

import app.codec.base64.Base64Decoder
import com.alibaba.android.arouter.facade.Postcard

/** The QQ speed scene's twin of [PostcardIntSetter]: opens the manager page for app kind 4 (QQ, as isTargetAppInstalled(4)). */
object ManagerRouteConfig : (Postcard) -> Unit {
    override fun invoke(p: Postcard) { p.withInt(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 237), 4) }
}
