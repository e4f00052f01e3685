/*
 * Forwards OkHttp logging-interceptor messages to Logcat at debug level, only when a decoded tag
 * is loggable at DEBUG.
 */
package app.cache.pages

import android.util.Log
import app.codec.base64.Base64Decoder
import okhttp3.logging.HttpLoggingInterceptor

class LogcatHttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if (Log.isLoggable(Base64Decoder.decode(byteArrayOf(), 170), Log.DEBUG)) {
            Log.d(Base64Decoder.decode(byteArrayOf(), 56), message)
        }
    }
}
