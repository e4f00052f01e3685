package app.core.net.request

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/** Builds a form POST request and hands its answer's body (or its error) to the given callbacks. */
object LegacyHotspotController {
    private val client by lazy { OkHttpClient() }

    fun newRequest() = Builder()

    class Builder {
        private var url = ""
        private val params = HashMap<String, String>()
        private var scheduler: Scheduler = Schedulers.io()

        fun url(url: String) = apply { this.url = url }

        fun param(params: Map<String, String>) = apply { this.params.putAll(params) }

        fun observeOn(scheduler: Scheduler) = apply { this.scheduler = scheduler }

        fun execute(onNext: Consumer<String>, onError: Consumer<Throwable>): Disposable =
            Observable.fromCallable {
                val body = FormBody.Builder().apply { params.forEach { add(it.key, it.value) } }.build()
                client.newCall(Request.Builder().url(url).post(body).build()).execute().use { it.body!!.string() }
            }.subscribeOn(Schedulers.io()).observeOn(scheduler).subscribe(onNext, onError)
    }
}
