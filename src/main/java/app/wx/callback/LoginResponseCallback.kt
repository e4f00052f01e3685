/*
 * Fills the given AccessTokenResponse from the social SDK's user-info result. It then saves the
 * logged-in state and notifies the manager's listener with code 200. If both tokens are present,
 * it also posts the record as JSON through ApiFactory. The result's fields are first copied into a
 * map by fillMap, and each field is then read from that map by key. A null result is only logged.
 */
package app.wx.callback

import app.codec.base64.Base64Decoder
import com.mc.cpyr.wxsdk.WXManager
import support.async.core.binding.LiveDataBinder
import app.net.http.client.service.user.api.ApiFactory
import app.base.log.ErrorLogger
import app.social.result.BaseResult
import app.social.result.ResultCallback
import StringDecryptor.StringDecryptor.StringDecoder
import wechat.auth.model.AccessTokenResponse

/**
 * 登录响应回调处理
 */
class LoginResponseCallback(
    private val manager: WXManager,
    private val userInfo: AccessTokenResponse
) : ResultCallback {
    
    override fun onResult(result: BaseResult?) {
        if (result != null) {
            // 记录登录响应
            val data = HashMap<String, Any?>()
            // fillMap copies the result into data, and every lookup below reads from it.
            result.fillMap(data)
            val loggerComponent = WXManager.logger
            loggerComponent.info("${StringDecoder.decode(byteArrayOf(), 136)}${data}]")
            
            // 解析社交平台返回的字段
            userInfo.apply {
                // Each lookup casts to String?. A missing key gives null, while a value that is
                // not a String throws ClassCastException.
                accessToken = data[Base64Decoder.decodeAndDecrypt(byteArrayOf(), 29)] as String?
                openId = data[Base64Decoder.decodeAndDecrypt(byteArrayOf(), 20)] as String?
                unionId = data[StringDecoder.decode(byteArrayOf(), 154)] as String?
                
                // 更新用户信息
                headImgUrl = data[Base64Decoder.decodeAndDecrypt(byteArrayOf(), 202)] as String?
                nickname = data[Base64Decoder.decodeAndDecrypt(byteArrayOf(), 99)] as String?
                sex = try {
                    (data[StringDecoder.decode(byteArrayOf(), 141)] as String?)?.toInt()
                } catch (e: Exception) {
                    // A present value that is not a number, such as "abc", falls back to 1 here. A
                    // missing key gives null, not 1, because the cast and ?.toInt() pass null
                    // through.
                    1
                }
                
                // 地址信息
                country = data[StringDecoder.decode(byteArrayOf(), 46)] as String?
                province = data[StringDecoder.decode(byteArrayOf(), 15)] as String?
                city = data[Base64Decoder.decodeAndDecrypt(byteArrayOf(), 232)] as String?
            }
            
            // 更新登录状态为true
            manager.saveLoginState(true)
            // The listener runs between two identical saveLoginState(true) calls, so the saved
            // state is true both before and after it.
            manager.listener?.onLoginResult(200, userInfo)
            manager.saveLoginState(true)
            
            // 两个令牌都不为空时才同步到服务器
            if (userInfo.accessToken != null && userInfo.refreshToken != null) {
                
                // 创建时间未设置时补上，并刷新更新时间
                if (userInfo.createdTime == 0L) {
                    // A createdTime of 0 counts as unset and is stamped once. updateTime is
                    // stamped on every qualifying call.
                    userInfo.createdTime = System.currentTimeMillis()
                }
                userInfo.updateTime = System.currentTimeMillis()
                
                try {
                    // 转换为JSON字符串
                    val jsonData = manager.baseComponent.value.toJson(userInfo)
                    
                    // 创建API实例
                    val apiService = ApiFactory.create()
                    
                    val apiPath = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 202)
                    
                    // subscribeOn runs the post on the app component's scheduler. The empty onNext
                    // discards the reply.
                    val request = apiService.post(apiPath, jsonData)
                        .subscribeOn(manager.appComponent.scheduler())
                    LiveDataBinder.subscribe(request, onNext = {})
                } catch (e: Exception) {
                    // Exceptions thrown while building the JSON or the request are logged here.
                    // They do not undo the login state that was already saved or the 200 already
                    // reported.
                    val error = ErrorLogger.scoped(StringDecoder.decode(byteArrayOf(), 11))
                    error.error("${Base64Decoder.decodeAndDecrypt(byteArrayOf(), 155)}${e.message}")
                }
            }
        } else {
            val componentLogger = WXManager.logger
            // On a null result, neither saveLoginState nor the listener is called.
            componentLogger.error(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 44))
        }
    }
}
