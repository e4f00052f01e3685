package app.nav

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.di.AppComponentHolder
import app.base.log.ErrorLogger
import app.codec.text.TextDecoder
import io.reactivex.rxjava3.functions.Consumer
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * Opens URLs through an implicit activity intent; a parsed URI that was not
 * opened is handed to [onOpened].
 */
class UriOpener(
    @JvmField val onOpened: Consumer<Uri>,
) {

    /**
     * Returns 0 when the activity was started, 2 when starting it failed,
     * and 1 when [url] is empty, cannot be parsed or has one of the two excluded schemes.
     */
    fun openUrl(url: String): Int {
        var result = 1
        if (url.isEmpty()) {
            return result
        }
        val uri: Uri
        try {
            uri = Uri.parse(url)
        } catch (e: Exception) {
            getLogger().error(StringDecoder.decode(byteArrayOf(), 106) + url)
            return result
        }

        getLogger().info(TextDecoder.decode(byteArrayOf(), 35) + url)
        if (!uri.scheme.equals(TextDecoder.decode(byteArrayOf(), 255), ignoreCase = true) &&
            !uri.scheme.equals(TextDecoder.decode(byteArrayOf(), 68), ignoreCase = true)
        ) {
            val context = context
            val intent = Intent(StringDecoder.decode(byteArrayOf(), 176))
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addCategory(StringDecoder.decode(byteArrayOf(), 156))
            intent.addCategory(TextDecoder.decode(byteArrayOf(), 191))
            intent.setData(uri)
            try {
                context.startActivity(intent)
                result = 0
            } catch (e: Exception) {
                getLogger().warn(TextDecoder.decode(byteArrayOf(), 56) + url)
                result = 2
            }
        }

        if (result != 0) {
            onOpened.accept(uri)
        }
        return result
    }

    /**
     * True when [uri] is non-null and its scheme equals one of two fixed schemes, ignoring case.
     */
    fun hasMatchingScheme(uri: Uri?): Boolean {
        return uri != null &&
            ((uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 140), ignoreCase = true) ||
                uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 128), ignoreCase = true)))
    }

    val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    fun getLogger(): ErrorLogger.ScopedLog = ErrorLogger.scopedLog(TextDecoder.decode(
        byteArrayOf(), 208))
}
