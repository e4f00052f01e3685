package app.net.http.client.service.user.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The user service: posts JSON to an address and answers with the body. */
object ApiFactory {
    private val client by lazy { OkHttpClient() }

    fun create() = this

    fun post(url: String, json: String): Observable<String> = Observable.fromCallable {
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        client.newCall(Request.Builder().url(url).post(body).build()).execute().use { it.body!!.string() }
    }
}
