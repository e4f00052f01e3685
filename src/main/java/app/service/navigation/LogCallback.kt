package app.service.navigation

import android.webkit.ValueCallback
import app.base.log.ErrorLogger
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * Logs the owner's url whenever a value is received; the value itself is ignored.
 */
class LogCallback(@JvmField val owner: WebViewModel) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        ErrorLogger.log(StringDecoder.decode(byteArrayOf(), 164) + owner.url)
    }
}
