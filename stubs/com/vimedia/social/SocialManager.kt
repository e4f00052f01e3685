// Stand-in for the vimedia social SDK's SocialManager: WeChat sign-in goes to the app's own WeChat agent; user info is never fetched.
package com.vimedia.social

import app.social.result.ResultCallback
import social.wechat.AuthResult
import social.wechat.SocialAgent

class SocialManager private constructor() {

    fun login(platform: Int, callback: ResultCallback) {
        if (!SocialAgent.getInstance().login { callback.onResult(it) }) callback.onResult(AuthResult().apply { message = "" })
    }

    fun updateUserInfo(platform: Int, callback: ResultCallback) = callback.onResult(null)

    companion object {
        private val instance = SocialManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
