/*
 * Tracks a WeChat-style login for one lifecycle owner. Construction publishes a boolean read from
 * the default MMKV store into the shared loginState and registers the manager as an observer of
 * the owner's lifecycle. login2 starts a SocialManager login and passes a SocialLoginCallback that
 * wraps this manager. When the owner reaches ON_DESTROY, the manager unregisters itself and drops
 * its listener. saveLoginState writes a boolean back into the same MMKV store.
 */
package com.mc.cpyr.wxsdk

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.di.AppComponentHolder
import app.base.core.common.di.provider.ComponentProvider
import app.base.log.ErrorLogger
import app.codec.base64.Base64Decoder
import app.wx.callback.SocialLoginCallback
import wechat.auth.model.AccessTokenResponse
import com.tencent.mmkv.MMKV
import com.vimedia.social.SocialManager
import social.wechat.SocialAgent
import java.lang.ref.WeakReference
import oo0o00O0.oO0oOOoO.oooOOo0
import androidx.lifecycle.MutableLiveData

class WXManager(context: Context, private val lifecycleOwner: LifecycleOwner) : LifecycleObserver {
    interface LoginListener {
        fun onLoginResult(resultCode: Int, response: AccessTokenResponse?)
    }

    companion object {
        /**
         * This lives in the companion, so every WXManager instance publishes into one shared
         * LiveData. The init block uses postValue, so observers get the value on the main thread
         * on a later dispatch, not during construction.
         */
        val loginState = MutableLiveData<Boolean>()

        val logger get() = ErrorLogger.withTag(oooOOo0.oo0ooO0(byteArrayOf(), 0x0b))

        fun provideComponent(): SocialAgent = SocialAgent.getInstance()
    }

    val appComponent: ComponentProvider by lazy { ComponentProvider(lifecycleOwner) }
    val baseComponent = lazy { AppComponentHolder.baseAppComponent.provide() }
    private val kvStore: MMKV = MMKV.defaultMMKV()

    /**
     * The context is held weakly, so the manager does not keep it alive after it is gone.
     */
    var contextRef: WeakReference<Context> = WeakReference(context)
    var listener: LoginListener? = null

    init {
        loginState.postValue(kvStore.decodeBool(oooOOo0.oo0ooO0(byteArrayOf(),0x08), false))
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun login2() {
        SocialManager.getInstance().login(1, SocialLoginCallback(this))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        logger.log(oooOOo0.oo0ooO0(byteArrayOf(),0x9e))
        lifecycleOwner.lifecycle.removeObserver(this)
        listener = null
    }

    fun saveLoginState(state: Boolean) {
        kvStore.encode(Base64Decoder.decodeAndDecrypt(byteArrayOf(),0x4e), state)
    }

}
