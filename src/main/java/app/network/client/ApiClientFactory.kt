/*
 * Builds Retrofit service proxies over an OkHttp client that is set up fresh on each createService
 * call. The client shares one dispatcher, connects directly with no proxy, caches to disk, and
 * adds a header and body logging. It also uses fixed timeouts. The caller's builder hook runs
 * last, and then RxJava3 and deferred call adapters are wired with Gson conversion.
 */
package app.network.client

import android.os.Build
import app.codec.text.TextDecoder
import androidx.core.util.Consumer
import app.network.client.adapter.DeferredCallAdapterFactory
import app.storage2.AppContextHolder
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClientFactory {
    init {
        hashMapOf<String, String>()
    }

    /**
     * Created on first use and shared by every client built here, so OkHttp's concurrency limits
     * apply across all services together.
     */
    private val dispatcher by lazy { Dispatcher() }
    fun <T> createService(baseUrl: String, service: Class<T>, extraHeaders: Consumer<OkHttpClient.Builder>?): T {
        val clientBuilder = OkHttpClient.Builder()
        // 表示并发访问服务器的最大次数
        clientBuilder.dispatcher(dispatcher)
        // 忽略代理
        clientBuilder.proxySelector(NoProxySelector())
        // The cache sits in a decoded-name subdirectory of the app cache dir, capped at 10 * 1024
        // * 1024 = 10,485,760 bytes.
        val cacheDir = File(AppContextHolder.getContext().cacheDir, TextDecoder.decode(byteArrayOf(), 114))
        clientBuilder.cache(Cache(cacheDir, /*10Mb*/10 * 1024 * 1024L))
        // 统一请求头
        clientBuilder.addInterceptor(HeaderInterceptor("${TextDecoder.decode(byteArrayOf(), 225)}${Build.VERSION.SDK_INT};"))

        clientBuilder.connectTimeout(10L, TimeUnit.SECONDS)// 设置连接超时时间
        clientBuilder.writeTimeout(300L, TimeUnit.SECONDS) // 设置写操作超时时间
        clientBuilder.readTimeout(300L, TimeUnit.SECONDS)  // 设置读操作超时时间
        clientBuilder.retryOnConnectionFailure(true) // 设置是否重连
        // 设置输出Log日志
        val logging = HttpLoggingInterceptor(HttpLogger())
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        // Added after the header interceptor, so logged requests already carry that header; BODY
        // level logs full request and response bodies.
        clientBuilder.addInterceptor(logging)
        // Runs after every default is set, so the caller can override timeouts or add interceptors
        // before the client is built.
        extraHeaders?.accept(clientBuilder)
        val okHttpClient = clientBuilder.build()

        // Call adapter factories are tried in the order added, so RxJava return types are matched
        // first and subscribe on the io scheduler.
        val builder = Retrofit.Builder().client(okHttpClient).baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(DeferredCallAdapterFactory(null))
        return builder.build().create(service)
    }

    class HeaderInterceptor(val headerValue: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()

            // Request customization: add request headers
            val requestBuilder = original.newBuilder()
            // The value built in createService always ends with ';', so it is never empty there;
            // header() replaces any existing header of that name.
            if (headerValue.isNotEmpty()) {
                requestBuilder
                    .header(TextDecoder.decode(byteArrayOf(), 100), headerValue)
                    .method(original.method, original.body)
                return chain.proceed(requestBuilder.build())
            }
            return chain.proceed(original)
        }
    }

    class NoProxySelector : ProxySelector() {
        override fun select(uri: URI?): List<Proxy> {
            return listOf(Proxy.NO_PROXY)
        }

        /**
         * With no proxy in use there is nothing to fall back to, so failures are ignored.
         */
        override fun connectFailed(uri: URI?, address: SocketAddress?, exception: IOException?) {}
    }
}
