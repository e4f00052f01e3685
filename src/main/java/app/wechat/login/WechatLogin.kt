/*
 * Runs a WeChat login through WXManager and publishes the resulting access token response to an
 * observable cache. The login method builds the manager and attaches a listener. It then sends a
 * request whose success and error callbacks both receive that listener and the saveLoginState
 * flag, with results delivered on the main thread. On code 200 with a non-null result, the
 * listener logs the open id, offers the response to resultCache and broadcasts an event. Any other
 * code only broadcasts an event.
 */
package app.wechat.login

import androidx.fragment.app.FragmentActivity
import app.core.net.request.LegacyHotspotController
import app.log.DebugLog
import app.ads.cache.EventBroadcaster as currentSet
import app.text.SpanHelper
import app.codec.text.TextDecoder
import app.wx.callback.ErrorCallback
import app.wx.callback.JsonResponseCallback
import com.mc.cpyr.wxsdk.WXManager
import StringDecryptor.StringDecryptor.StringDecoder
import support.observe.ObservableValue
import platform.rx.UiSchedulers
import wechat.auth.model.AccessTokenResponse

class WechatLogin {

    /**
     * Holds the latest successful token response, and observers read it from here because login
     * itself returns nothing.
     */
    val resultCache = ObservableValue<AccessTokenResponse>()

    fun login(activity: FragmentActivity, saveLoginState: Boolean) {
        val wxManager = WXManager(activity, activity)
        val loginListener = object :
            WXManager.LoginListener {
            override fun onLoginResult(code: Int, result: AccessTokenResponse?) {
                DebugLog.log(
                    StringDecoder.decode(
                        byteArrayOf(),
                        2
                    ),
                    TextDecoder.decode(byteArrayOf(), 91) + code
                )
                if (code == 200) {
                    // A 200 code with a null result does nothing at all, neither caching nor
                    // broadcasting.
                    result?.let {
                        // A missing token or open id falls back to an empty string, so the log
                        // lines are built without null checks.
                        val str = it.accessToken ?: ""
                        val str2 = it.openId ?: ""
                        val tag = TextDecoder.decode(
                            byteArrayOf(),
                            53
                        )
                        val builder = StringBuilder()
                        // The token itself is kept out of the log.
                        SpanHelper.appendDecoded(byteArrayOf(), 41, builder, if (str.isEmpty()) "" else "***")
                        DebugLog.log(
                            tag,
                            builder.append(StringDecoder.decode(byteArrayOf(), 178)).append(str2).toString()
                        )
                        resultCache.offer(it)
                        currentSet.instance.log(StringDecoder.decode(byteArrayOf(), 91))
                    }
                } else {
                    currentSet.instance.log(TextDecoder.decode(byteArrayOf(), 53))
                }
            }
        }
        wxManager.listener = loginListener
        LegacyHotspotController.newRequest()
            .url(TextDecoder.decode(byteArrayOf(), 126))
            .param(wxManager.appComponent.buildParams())
            .observeOn(UiSchedulers.mainThread()).execute(
                JsonResponseCallback(wxManager, saveLoginState, loginListener),
                ErrorCallback(wxManager, saveLoginState, loginListener)
            )
    }

    companion object {
        private val lazyInstance = lazy { WechatLogin() }

        init {
            TextDecoder.decode(byteArrayOf(), 118)
        }

        /**
         * Returns the single shared instance, created on the first call by Kotlin's default lazy,
         * which is synchronized.
         */
        fun getInstance(): WechatLogin {
            return lazyInstance.value
        }
    }
}
