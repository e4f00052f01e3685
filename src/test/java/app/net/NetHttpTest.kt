package app.net

import app.net.http.callback.FormPostRequest
import app.net.http.callback.UserAgentInterceptor
import com.sun.net.httpserver.HttpServer
import com.wcpandroidvce.pkctsapple.host.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.network.http.client.core.listener.Callback
import sdk.network.http.client.core.manager.NetworkManager
import sdk.network.http.client.core.request.BaseRequest
import sdk.network.http.client.core.request.Response
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class NetHttpTest {

    // The form POST goes to a server on this machine with the built User-Agent; its answer, or its error code, reaches the callback.
    @Test
    fun formPostAnswersTheCallbackAndReportsAnErrorStatus() {
        val received = mutableListOf<Pair<String, String>>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            received += ex.requestBody.readBytes().decodeToString() to ex.requestHeaders.getFirst("User-Agent")
            val out = "ok".toByteArray()
            ex.sendResponseHeaders(if (ex.requestURI.path == "/missing") 404 else 200, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        server.start()
        NetworkManager.getInstance().callFactory.interceptors += UserAgentInterceptor.INSTANCE
        val answers = mutableListOf<Any?>()
        val callback = object : Callback() {
            override fun onSuccess(request: BaseRequest<*>?, response: Response<*>) { answers += response.data }
            override fun onFailure(request: BaseRequest<*>?, code: Int, message: String?, e: Throwable?) { answers += code }
        }
        val base = "http://127.0.0.1:${server.address.port}"
        FormPostRequest().apply { url = "$base/a"; encodedParams = mapOf("k" to "a b&c", "" to "skipped") }.postAsync(callback)
        idleUntil { answers.size == 1 }
        FormPostRequest().apply { url = "$base/missing"; params = mapOf("x" to "1") }.postAsync(callback)
        idleUntil { answers.size == 2 }
        server.stop(0)
        assertEquals(listOf<Any?>("ok", 404), answers)
        assertEquals(listOf("k=a%20b%26c", "x=1"), received.map { it.first })
        assertTrue(received[0].second.endsWith("okhttp/3.9.1 dpsdk/2.9.1.8"))
    }
}
