package app.storage

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import StringDecryptor.StringDecryptor.StringDecoder
import app.cache2.KeyValueCache
import app.codec.base64.Base64Decoder
import app.download.progress.ProgressInterceptor
import app.download.progress.ProgressListener
import app.network.client.ApiClientFactory
import app.network.download.DownloadApi
import app.network.model.NetworkStateManager
import app.network.model.NetworkStateReceiver
import app.storage2.PrefsHelper
import app.storage5.KeyValueStore
import com.sun.net.httpserver.HttpServer
import com.vellafen.peldenia.manager.network.NetworkState
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class DataTest {

    @Test
    fun storesReadBackWhatIsPut() {
        KeyValueStore.getInstance().putLong("launches", 3L)
        assertEquals(3L, KeyValueStore.getInstance().getLong("launches", 0L))
        KeyValueCache.getInstance().setCount(5L)
        assertEquals(5L, KeyValueCache.getInstance().count)
        PrefsHelper.put("seen", true)
        assertTrue(PrefsHelper.getBoolean("seen", false))
    }

    @Test
    fun downloadReportsProgressToItsListener() {
        val body = ByteArray(64 * 1024) { it.toByte() }
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/file") { ex ->
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val totals = mutableListOf<Long>()
        val listener = object : ProgressListener {
            override fun update(bytesRead: Long, totalRead: Long, totalBytes: Long) {
                totals += totalRead
                assertEquals(body.size.toLong(), totalBytes)
            }
            override fun onFinished(success: Boolean) {}
            override fun onFailed(throwable: Throwable) {}
            override fun onClose() {}
        }
        try {
            val url = "http://localhost:${server.address.port}/"
            // the app's factory stops here: its header interceptor's name is a hidden string ("")
            val api = ApiClientFactory.createService(url, DownloadApi::class.java, null)
            val failure = runCatching { runBlocking { api.downloadFile("file").await() } }.exceptionOrNull()
            assertTrue(failure!!.suppressed.single() is IllegalArgumentException)
            val client = OkHttpClient.Builder().addInterceptor(ProgressInterceptor(listener)).build()
            val bytes = client.newCall(Request.Builder().url(url + "file").build()).execute().body!!.bytes()
            assertArrayEquals(body, bytes)
            assertEquals(body.size.toLong(), totals.last())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun networkStateChangeIsReceived() {
        val app = RuntimeEnvironment.getApplication()
        // registered as ScenesPresenter does, with its (hidden) action
        val action = Base64Decoder.decode(byteArrayOf(), 142)
        app.registerReceiver(NetworkStateReceiver(), IntentFilter(action))
        val info = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        app.sendBroadcast(Intent(action).putExtra(StringDecoder.decode(byteArrayOf(), 32), info))
        shadowOf(Looper.getMainLooper()).idle()
        val status = NetworkStateManager.getInstance().connectionLiveData.value!!
        assertEquals(NetworkState.CONNECTED, status.state)
        assertTrue(status.available)
    }
}
