/*
 * Turns a login response body into an AccessTokenResponse and passes it to the listener with code
 * 200. An empty body and a parse exception both take the same fallback. That fallback logs the
 * problem, then either calls login2 again or reports -105, as chosen by restartOnError.
 */
package app.wx.callback

import io.reactivex.rxjava3.functions.Consumer
import app.codec.base64.Base64Decoder
import com.mc.cpyr.wxsdk.WXManager
import StringDecryptor.StringDecryptor.StringDecoder
import wechat.auth.model.AccessTokenResponse

/**
 * JSON响应回调处理
 */
class JsonResponseCallback(
    private val manager: WXManager,
    private val restartOnError: Boolean,
    private val listener: WXManager.LoginListener?
) : Consumer<String> {
    
    override fun accept(responseBody: String) {
        // An empty body skips parsing and goes straight to the warning branch below.
        if (responseBody.isNotEmpty()) {
            try {
                // 解析用户信息
                val userInfo = manager.baseComponent.value.fromJson(responseBody, AccessTokenResponse::class.java)
                
                // This line is reached only when fromJson did not throw. With a null listener, the
                // parsed result is dropped.
                listener?.onLoginResult(200, userInfo)
            } catch (e: Exception) {
                val componentLogger = WXManager.logger
                componentLogger.error("${StringDecoder.decode(byteArrayOf(), 87)}${e.message}")
                
                // Any exception from fromJson, whatever its type, ends up in this branch.
                if (restartOnError) {
                    manager.login2()
                } else {
                    listener?.onLoginResult(-105, null)
                }
            }
        } else {
            val componentLogger = WXManager.logger
            // In this branch the empty body is logged as a warning, while the parse failure above
            // is logged as an error.
            componentLogger.warn(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 210))
            
            if (restartOnError) {
                manager.login2()
            } else {
                listener?.onLoginResult(-105, null)
            }
        }
    }
}
