/*
 * Registers a flag check with the ad request header registry when the app is created, except in
 * debug builds. The check takes a ParamEntry and answers true only when the app proxy is
 * initialized, the app is in the foreground and a session value read under a decoded key counts as
 * zero. Each result is logged.
 */
package app.startup2

import android.app.Application
import android.content.Context
import core.ads.sdk.request.action.ExtraHeaders
import ad.request.param.ParamEntry
import app.ads.cache.AppProxy
import app.auth.AuthManager
import app.codec.base64.Base64Decoder
import io.reactivex.rxjava3.functions.Function
import com.dn.vi.app.base.app.callback.IAppCallback
import StringDecryptor.StringDecryptor.StringDecoder
import app.base.log.ErrorLogger
import core.base.runtime.support.util.check.Checks

/**
 * 应用生命周期回调实现
 * 用于在应用创建时注册标志检查
 */
class StartupCallback : IAppCallback {

    /**
     * 该回调是否已启用
     * @return false表示当前回调未启用
     */
    override fun isEnabled(): Boolean = false

    /**
     * 应用程序创建时的回调，非调试状态下注册标志检查
     * @param application 应用程序实例
     */
    override fun onCreate(application: Application) {
        // Debug builds return here, so FlagCheck is never added to the registry in them.
        if (Checks.isDebug(Checks.getDebugFlag())) return
        ExtraHeaders.holder.registry().register(FlagCheck)
    }

    /**
     * 当应用程序终止时调用
     * @param application 应用程序实例
     */
    override fun onTerminate(application: Application) {
    }

    /**
     * 当系统内存不足时调用
     * @param application 应用程序实例
     */
    override fun onLowMemory(application: Application) {
    }

    /**
     * 当系统内存修剪时调用
     * @param application 应用程序实例
     * @param level 内存状态级别
     */
    override fun onTrimMemory(application: Application, level: Int) {
    }

    /**
     * 获取回调的优先级
     * @return 优先级数值
     */
    override fun getPriority(): Int = 10

    /**
     * 标志检查映射
     */
    companion object FlagCheck : Function<Any, Any> {
        /**
         * 执行标志检查
         * @param o ParamEntry实例
         * @return 应用已初始化且处于前台、并且会话数据中对应值为0（缺失或无法解析时按0处理）时返回true
         */
        override fun apply(o: Any): Any {
            // Any argument that is not a ParamEntry throws ClassCastException here.
            val entry = o as ParamEntry
            val proxy = AppProxy.instance
            // Because && short-circuits, foreground is false whenever AppProxy is not initialized.
            val foreground = AppProxy.initialized && proxy.isAppForeground
            // The session lookup runs only in the foreground. A null sessionData, a missing key,
            // "0" or an unparsable value such as "abc" all become 0 and give true, while "1" gives
            // false.
            val hasNext = foreground && (AuthManager.instance.sessionData?.get(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 202))?.toIntOrNull() ?: 0) == 0
            // This line reads proxy.isAppForeground directly, even when AppProxy is not
            // initialized.
            ErrorLogger.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 15) + hasNext + StringDecoder.decode(byteArrayOf(), 13) + entry.key + StringDecoder.decode(byteArrayOf(), 25) + proxy.isAppForeground)

            // The Boolean comes back boxed as Any to fit Function<Any, Any>.
            return hasNext
        }
    }

    /**
     * 为模块填充上下文信息
     * @param application 应用程序实例
     * @param context 应用程序上下文
     */
    override fun attachBaseContext(application: Application, context: Context) {
    }
}
