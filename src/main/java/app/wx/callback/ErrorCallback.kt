/*
 * Handles an error emitted by a login stream. It logs the error's message, then either starts
 * login2 again or reports code -105 to the listener.
 */
package app.wx.callback

import io.reactivex.rxjava3.functions.Consumer
import app.codec.base64.Base64Decoder
import com.mc.cpyr.wxsdk.WXManager

/**
 * 错误回调处理
 */
class ErrorCallback<T : Any>(
    private val manager: WXManager,
    private val restartOnError: Boolean,
    private val listener: WXManager.LoginListener?
) : Consumer<T> {
    
    override fun accept(it: T) {
        val componentLogger = WXManager.logger
        // The cast throws ClassCastException if the item is not a Throwable.
        val throwable = it as Throwable
        componentLogger.error("${Base64Decoder.decodeAndDecrypt(byteArrayOf(), 232)}${throwable.message}")
        
        if (restartOnError) {
            manager.login2()
        } else {
            // A null listener means the failure is only logged.
            listener?.onLoginResult(-105, null)
        }
    }
}
