/*
 * Handles WebView download requests by checking them and forwarding the URL to a downloader
 * resolved through ARouter. Requests that fail a check, or that arrive when no downloader exists,
 * are only logged.
 */
package app.service.navigation

import android.webkit.DownloadListener
import app.codec.base64.Base64Decoder
import app.core.base.lib.log.util.L
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.web.IDownloader
import kotlin.lazy
import StringDecryptor.StringDecryptor.StringDecoder

class DownloadStarter : DownloadListener {

    /**
     * Resolved once, on first access. It stays null if the routed object is missing or is not an
     * IDownloader, and then every download logs an error.
     */
    private val downloader: Lazy<IDownloader?> = lazy {
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 70))
            .navigation()
            .let { it as? IDownloader }
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (url.isNullOrEmpty()) {
            L.e(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 68))
            return
        }

        // A length of zero or less, including an unknown size reported as -1, stops the download.
        if (contentLength <= 0) {
            L.e(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 119))
            return
        }

        if (downloader.value != null) {
            L.d(StringDecoder.decode(byteArrayOf(), 181) + url + "]")
            downloader.value?.download(url)
        } else {
            L.e(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 140))
        }
    }
}
