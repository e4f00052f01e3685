/*
 * Starts the DPSdk content SDK, choosing one of two app keys depending on whether a plugin parsed
 * from the pid was registered. init decodes the pid with HttpUtils, parses it into a DpPlugin and
 * passes it to registerPlugin through reflection. It then calls DPSdk.init and logs the outcome
 * together with the plugin held in DpPluginStore. retryCount caps attempts, but this object never
 * increments it, so the cap works only if callers update it. resolveName separately builds a label
 * from the current page's category in LoaderRegistry.
 */
package ads.cpu.feed

import android.content.Context
import app.image.fragment.FragmentLoaderName
import app.image.fragment.LoaderRegistry
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import core.net.util.http.HttpUtils
import core.sdk.dp.content.model.parser.DpPluginParser
import core.sdk.dp.content.model.plugin.DpPlugin
import core.sdk.dp.content.model.store.DpPluginStore
import app.text.codec.bytes.core.ByteStrings
import app.text.SpanHelper
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.atomic.AtomicInteger
import StringDecryptor.StringDecryptor.StringDecoder
import support.observe.ObservableValue
import app.codec.base64.Base64Decoder

/**
 * 穿山甲内容 SDK（DPSdk）初始化器
 */
object SdkInitializer {
    @JvmField
    val initState: ObservableValue<Boolean?> = ObservableValue<Boolean?>()
    /** 达到 3 后不再初始化 */
    @JvmField
    val retryCount = AtomicInteger(0)

    init {
        // 加载时解码一次，结果未使用
        StringDecoder.decode(byteArrayOf(), 66)
    }

    /**
     * 通过反射调用目标类中声明的方法并传入 plugin
     */
    @JvmStatic
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun registerPlugin(plugin: DpPlugin?) {
        // The class and method names are decoded at call time, and the method is looked up by its
        // exact single DpPlugin parameter, so a renamed or differently typed target fails with
        // NoSuchMethodException.
        val cls = Class.forName(StringDecoder.decode(byteArrayOf(), 159))
        val method = cls.getDeclaredMethod(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 224),
            DpPlugin::class.java
        )
        // getDeclaredMethod can return a private method, which cannot be invoked until access is
        // enabled.
        method.setAccessible(true)
        // The Class object is passed as the receiver, which Method.invoke ignores for a static
        // method; any exception thrown by the target arrives wrapped in InvocationTargetException.
        method.invoke(cls, plugin)
    }

    /**
     * 初始化 DPSdk
     *
     * pid 可解析出插件并注册成功时，与失败时使用不同的初始化参数。
     */
    @JvmStatic
    fun init(context: Context, pid: String?) {
        // At a count of 3 or more, for example 3, the error is logged with the count and
        // DPSdk.init is never called; at 2 initialization proceeds.
        if (retryCount.get() >= 3) {
            FragmentLoaderName.holder.error(
                StringDecoder.decode(byteArrayOf(), 250),
                SpanHelper.appendDecoded(
                    byteArrayOf(), 153,
                    StringBuilder()
                        .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 78))
                        .append(retryCount.get())
                )
            )
            return
        }
        // Both init paths share this config; only the key string passed to DPSdk.init differs.
        val config = DPSdkConfig.Builder()
            .debug(true)
            .needInitAppLog(false)
            .initListener(SdkInitListener.instance)
            .build()
        // Becomes true only when registerPlugin returns normally.
        var registered = false
        try {
            // A null or empty pid skips parsing entirely and leads to the unregistered path.
            val plugin = if (pid == null || pid.length == 0) {
                FragmentLoaderName.holder.info(StringDecoder.decode(byteArrayOf(), 223), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 191))
                null
            } else {
                // Failures in decoding or parsing fall into the catch below, just like a null
                // plugin.
                DpPluginParser.parse(HttpUtils.decode(pid))
            }
            if (plugin != null) {
                registerPlugin(plugin)
                registered = true
            } else {
                FragmentLoaderName.holder.info(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 103), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 219))
            }
        } catch (e: Throwable) {
            // Catching Throwable turns any failure, reflection errors included, into the fallback
            // init instead of aborting.
            e.printStackTrace()
            registered = false
        }
        // Every call that passes the retry guard calls DPSdk.init exactly once.
        if (registered) DPSdk.init(context, StringDecoder.decode(byteArrayOf(), 133), config)
        else DPSdk.init(context, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 173), config)
        // Read after init, so the log shows whatever plugin the store holds once initialization
        // has started.
        val ctx: DpPlugin = DpPluginStore.current
        FragmentLoaderName.holder.info(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 65), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 254) + registered + Base64Decoder.decodeAndDecrypt(byteArrayOf(), 38) + ctx.id)
    }

    /**
     * 返回当前页面的分类；分类与 code 均非空时在分类后追加 code
     */
    @JvmStatic
    fun resolveName(code: String?): String? {
        val cache = LoaderRegistry.instance
        val page = cache.getCurrent()
        // A missing page yields a null category, which is returned as is.
        val k: String? = if (page == null) null else page.category
        // Category "news" with code "7" gives "news", then the decoded separator, then "7". An
        // empty code returns "news" unchanged. An empty category returns the empty string, not
        // null.
        return if (k == null || k.length == 0 || code == null || code.length == 0)
            k else k + StringDecoder.decode(byteArrayOf(), 153) + code
    }
}
