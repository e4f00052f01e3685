/*
 * Stores a Request2 in the shared LogSink under a decoded key, then starts ARouter navigation to a
 * decoded path. navigate only opens the destination, while fetchResult returns the navigation
 * result as a ProvidedService. In both methods the request is written before navigation runs.
 */
package app.service.navigation

import android.content.Context
import app.core.service.ProvidedService
import app.core.store.LogSink
import com.alibaba.android.arouter.launcher.ARouter
import app.strings.builder.StringBuilderCodec
import app.codec.StringCodec
import com.dn.vi.app.base.app.kt.ARouterContext
import StringDecryptor.StringDecryptor.StringDecoder

object Navigator {

    init {
        // Results are discarded; only the decoding itself runs here.
        StringDecoder.decode(byteArrayOf(), 253)
        StringDecoder.decode(byteArrayOf(), 87)
    }

    @JvmStatic
    fun navigate(context: Context?, request: Request2) {
        // Creates the shared sink on first use; the !! on the next line relies on this assignment.
        LogSink.instance = LogSink.instance ?: LogSink(null)
        val sink = LogSink.instance!!
        sink.put(StringCodec.decode(byteArrayOf(), 117), request)
        // With a context, routing goes through an ARouterContext wrapper and navigates from its
        // base context; without one, the global ARouter instance is used and no context is passed.
        if (context != null) {
            val routerContext = ARouterContext(context)
            routerContext.router
                .build(StringDecoder.decode(byteArrayOf(), 243))
                .navigation(routerContext.baseContext)
            return
        }
        ARouter.getInstance()
            .build(StringCodec.decode(byteArrayOf(), 251))
            .navigation()
    }

    @JvmStatic
    fun fetchResult(request: Request2): ProvidedService {
        LogSink.instance = LogSink.instance ?: LogSink(null)
        val sink = LogSink.instance!!
        sink.put(StringCodec.decode(byteArrayOf(), 86), request)
        // The cast is non-null, so a null or non-ProvidedService result throws here instead of
        // reaching the caller.
        return ARouter.getInstance()
            .build(StringCodec.decode(byteArrayOf(), 4))
            .navigation() as ProvidedService
    }

    class Request2(
        @JvmField var path: String,
        @JvmField var title: String = "",
        @JvmField var subtitle: String = "",
        @JvmField var domain: String = "",
        @JvmField var flag: Boolean = false,
    ) {
        override fun equals(other: Any?): Boolean {
            return this === other ||
                (other is Request2 &&
                    this.path == other.path &&
                    this.title == other.title &&
                    this.subtitle == other.subtitle &&
                    this.domain == other.domain &&
                    this.flag == other.flag)
        }
        /**
         * Example: path "a" with empty strings and flag false gives 97, 3007, 93217, 2889727, then
         * 89581537, and flag true adds 1. The fields are var, so changing one changes the hash of
         * a request already held in a hash-based collection.
         */
        override fun hashCode(): Int {
            var result = path.hashCode()
            result = result * 31 + title.hashCode()
            result = result * 31 + subtitle.hashCode()
            result = result * 31 + domain.hashCode()
            return result * 31 + if (flag) 1 else 0
        }
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringCodec.decode(byteArrayOf(), 248)).append(path)
                .append(StringDecoder.decode(byteArrayOf(), 69)).append(title)
                .append(StringCodec.decode(byteArrayOf(), 209)).append(subtitle)
                .append(StringCodec.decode(byteArrayOf(), 81)).append(domain)
                .append(StringCodec.decode(byteArrayOf(), 195))
                .append(flag)
            // The assembled builder is passed to StringBuilderCodec, and its return value is the
            // final text.
            return StringBuilderCodec.appendAndBuild(byteArrayOf(), 226, builder)
        }
    }
}
