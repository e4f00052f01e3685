/*
 * Handles the social SDK's login result. Code 1 requests the full user info, and that reply goes
 * to LoginResponseCallback with a fresh AccessTokenResponse. Any other code, or a null result,
 * logs the message. It then shows the message as a short Toast when a result exists and a context
 * is available, and reports -104 to the manager's listener.
 */
package app.wx.callback

import android.widget.Toast
import app.codec.base64.Base64Decoder
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager
import app.social.result.BaseResult
import app.social.result.ResultCallback
import StringDecryptor.StringDecryptor.StringDecoder
import wechat.auth.model.AccessTokenResponse

/**
 * 社交平台登录回调
 */
class SocialLoginCallback(
    private val manager: WXManager
) : ResultCallback {
    
    override fun onResult(result: BaseResult?) {
        // 记录登录结果
        WXManager.logger.warn("${Base64Decoder.decodeAndDecrypt(byteArrayOf(), 28)}$result]")
        
        when {
            // A null result makes result?.code null, which is not 1, so the failure branch handles
            // it.
            result?.code == 1 -> {
                // 获取完整的用户信息
                val userInfo = AccessTokenResponse()
                // The new AccessTokenResponse is filled in later by LoginResponseCallback, which
                // also posts the 200 success.
                val callback = LoginResponseCallback(manager, userInfo)
                
                // 调用SocialManager.getInstance().updateUserInfo()获取详细用户信息
                SocialManager.getInstance().updateUserInfo(1, callback)
            }
            
            else -> {
                // 登录失败处理
                WXManager.logger.warn("${StringDecoder.decode(byteArrayOf(), 100)}${result?.msg}]")
                
                // 如果有结果和Context，显示Toast
                if (result != null) {
                    // When contextRef.get() returns null, the Toast is skipped but the -104 report
                    // below still runs.
                    manager.contextRef.get()?.let { ctx ->
                        Toast.makeText(ctx, result.msg, Toast.LENGTH_SHORT).show()
                    }
                }
                
                // 通知监听器登录失败
                manager.listener?.onLoginResult(-104, null)
            }
        }
    }
}
