/*
 * Wraps each response body passing through this OkHttp interceptor in a ProgressResponseBody, so
 * the listener is told about bytes as the caller reads them.
 */
package app.download.progress

import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor(private val listener: ProgressListener) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse: Response = chain.proceed(chain.request())
        return originalResponse.newBuilder()
            .body(
                ProgressResponseBody(
                    originalResponse.body!!,
                    listener)
            )
            .build()
    }
}
