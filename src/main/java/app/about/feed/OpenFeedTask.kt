/*
 * Builds a query string from the app id, device info and process name, encodes it, and navigates
 * the fragment's context to a path ending in that encoding. The current tracker's
 * closeOnBackground is cleared synchronously. The rest runs in a coroutine on the fragment's
 * scope, so navigation happens after run returns.
 */
package app.about.feed

import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.delegate.ActivityLifecycleTracker
import app.ads.cache.AppProxy
import app.service.navigation.Navigator
import app.base.log.ErrorLogger
import app.util.log.core.impl.level.LogLevel as TaskData
import com.vellafen.openlib.ui.about.AboutFragment
import StringDecryptor.StringDecryptor.StringDecoder
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString

/**
 * A Runnable that opens the feed page.
 *
 * The app values are joined as key=value pairs, base64url-encoded and appended to the page path.
 */
internal class OpenFeedTask(private val fragment: AboutFragment) : Runnable {
    override fun run() {
        // This is set before the coroutine launches, so it already holds while the navigation is
        // still pending.
        ActivityLifecycleTracker.current().closeOnBackground = false
        fragment.scope.launch {
            val map = listOf(
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 216) to AppProxy.instance.getAppId(),
                StringDecoder.decode(byteArrayOf(), 13) to AppProxy.instance.getDeviceInfo(),
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 245) to AppProxy.instance.getProcessName()
            )

            val urlParams = map.map { "${it.first}=${it.second}" }
                .joinToString(separator = StringDecoder.decode(byteArrayOf(), 126), transform = { it })

            // Both log calls are gated on TaskData.isEnabled(1), and the encoded value and
            // navigation do not depend on them.
            if (TaskData.isEnabled(1)) {
                ErrorLogger.log(SpanHelper.appendDecoded(byteArrayOf(), 76, StringBuilder(), urlParams).toString())
            }

            // okio's base64Url uses the URL-safe alphabet with padding. For example, the UTF-8
            // bytes of "a=b" become "YT1i".
            val base64 = urlParams.toByteArray(Charsets.UTF_8).toByteString().base64Url()
            if (TaskData.isEnabled(1)) {
                val feedUrl = StringDecoder.decode(byteArrayOf(), 125) + base64
                ErrorLogger.log(feedUrl)
            }
            // The path reuses the same base64 suffix as the logged value, but with a separately
            // decoded prefix.
            val path = StringDecoder.decode(byteArrayOf(), 101) + base64
            Navigator.navigate(
                fragment.context, Navigator.Request2(
                    path,
                    StringDecoder.decode(byteArrayOf(), 112), StringDecoder.decode(byteArrayOf(), 149)
                )
            )
        }
    }
}
