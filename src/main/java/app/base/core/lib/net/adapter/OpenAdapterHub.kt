package app.base.core.lib.net.adapter

import io.reactivex.rxjava3.core.Observable
import io.reactivex.functions.Function
import okhttp3.OkHttpClient
import okhttp3.Request

/** Plain HTTP: a GET whose body is handed to a parser. */
class OpenAdapterHub private constructor() {
    private val client by lazy { OkHttpClient() }

    fun GET(url: String) = Call(url)

    inner class Call(private val url: String) {
        fun <R : Any> responseDelegator(parser: Function<String?, R?>): Observable<R> = Observable.fromCallable {
            client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        }.map { parser.apply(it)!! }
    }

    companion object {
        private val hub by lazy { OpenAdapterHub() }

        fun instance() = hub
    }
}
