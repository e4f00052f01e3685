/*
 * Passes each line from OkHttp's logging interceptor to DefaultTag.info, with a decoded string as
 * first argument.
 */
package app.network.client

import app.storage2.DefaultTag
import StringDecryptor.StringDecryptor.StringDecoder
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        DefaultTag.info(StringDecoder.decode(byteArrayOf(), 222), message)
    }
}
