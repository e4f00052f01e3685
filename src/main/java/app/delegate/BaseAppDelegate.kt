/*
 * Abstract application delegate that takes a RouterConfig from its subclass and uses it to set up
 * debugging and logging. setup copies the config's enabled flag into DebugCacheManager, builds a
 * process name from a decoded prefix and the current process suffix, starts a Tracker as the
 * ErrorLogger instance, and installs LoggingErrorHandler as the global error handler. initAppCfg
 * stores the config, and the String its callable returns, in the shared ConfigHolder.
 * configureLogging is a static entry point that logs only when ProxyState is ready.
 */
package app.delegate

import android.app.Application
import android.content.Context
import app.codec.base64.Base64Decoder
import app.util.strings.builder.StringConcat
import app.framework.core.config.callback.AppCallback
import app.framework.core.config.router.ConfigHolder
import app.bridge.core.RouterConfig
import app.ads.cache.DebugCacheManager
import app.framework.core.util.ProxyState
import app.platform.common.base.application.delegate.AppDelegate
import app.base.log.ErrorLogger
import app.platform.common.base.support.logging.Tracker
import app.diagnostics.ProcessUtils
import errors.handling.core.ErrorHandler
import errors.handling.core.ErrorHandlers
import java.util.concurrent.Callable
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * Subclasses supply the RouterConfig, and setup and initAppCfg each call getRouterConfig again
 * instead of caching it.
 */
abstract class BaseAppDelegate(application: Application) : AppDelegate(application), AppCallback {

    /**
     * Only setProcessName writes this field; setup declares a local with the same name, so setup
     * leaves it untouched.
     */
    private var processName: String = ""
    private var initialized = false

    init {
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 122)
    }
    abstract fun getRouterConfig(): RouterConfig

    /**
     * LoggingErrorHandler becomes the global handler in setup; it logs the tag, or a decoded
     * default when the tag is null, then logs the exception.
     */
    class LoggingErrorHandler : ErrorHandler {

        override fun onError(tag: String?, error: Exception) {
            ErrorLogger.log(tag ?: StringDecoder.decode(byteArrayOf(), 206))
            ErrorLogger.error(error, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 135))
        }

    }

    override fun setup() {
        initialized = getRouterConfig().enabled
        // A Callable is used so the context is fetched when it is needed, and each call returns
        // this delegate's application.
        DebugCacheManager.contextProvider = Callable<Context> { application }
        DebugCacheManager.initialized = initialized
        // part of the process name after the first ':' (only when it is not the first character)
        val processSuffix = ProcessUtils.getProcessInfo().let {
            // For "app:push" this gives "push". For ":x" the index is 0, so the suffix is empty.
            // With no colon the index is -1, so the suffix is empty too.
            if (it.isEmpty()) "" else it.indexOf(':').let { index ->
                if (index > 0) it.substring(index + 1) else ""
            }
        }
        val prefix = StringDecoder.decode(byteArrayOf(), 117)
        val processName = if (processSuffix.isEmpty()) {
            prefix
        } else {
            StringConcat.appendDecoded(byteArrayOf(), 23, StringConcat.newBuilder(prefix), processSuffix)
        }
        // The Tracker is run right away and then stored as the logger instance, so logging is
        // already active when setup continues.
        ErrorLogger.instance = Tracker(
            application,
            processName,
            DebugCacheManager.isMarkerPresent(),
        ).also {
            it.run()
        }
        // The tag is the bare prefix, so it stays the same in every process.
        ErrorLogger.tag = prefix
        ErrorLogger.setProcessName(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 90))

        ErrorHandlers.handler = LoggingErrorHandler()
    }

    override fun initAppCfg() {
        getRouterConfig().let { cfg ->
            val holder = ConfigHolder.instance
            holder.config = cfg
            // If the callable returns null or a non-String, this cast throws and the value is not
            // stored.
            holder.configValue = cfg.callable.call() as String
        }
    }

    override fun attachBaseContext(base: Context?) {
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 37)
        // The decoder call runs before the base context is attached.
        super.attachBaseContext(base)
    }

    override fun onTerminate() {
        StringDecoder.decode(byteArrayOf(), 132)
        super.onTerminate()
    }

    open fun setProcessName(processName: String) {
        this.processName = processName
    }

    companion object {

        init {
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 224)
        }

        @JvmStatic
        fun configureLogging(app: BaseAppDelegate) = with(ErrorLogger) {
            // When ProxyState is not ready, it is reset and nothing is logged.
            if (ProxyState.isReady()) {
                val logger = scope(StringDecoder.decode(byteArrayOf(), 150))
                val bytes = byteArrayOf()
                // each byte is XORed with the one before it, the first one with 0x80
                for (i in 26 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (0x80 xor bytes[0].toInt()).toByte()
                logger.log(String(bytes, Charsets.UTF_8))
            } else {
                ProxyState.reset()
            }
        }

    }

}
