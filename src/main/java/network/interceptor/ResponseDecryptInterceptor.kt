package network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Decrypts the config server's responses: the cipher is not in the code, so each response passes as it came. */
class ResponseDecryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
