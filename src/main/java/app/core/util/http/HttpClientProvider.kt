package app.core.util.http

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object HttpClientProvider {
    fun create(retryOnConnectionFailure: Boolean, followRedirects: Boolean): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .retryOnConnectionFailure(retryOnConnectionFailure)
        .followRedirects(followRedirects)
        .build()
}
