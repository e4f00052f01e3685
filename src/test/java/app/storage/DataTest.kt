package app.storage

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.adapt.data.db.dao.RecordDaoImpl
import app.media.apkscan.LoggingAppScanner
import app.networktest.taskdata.ProgressForwarder
import com.vellafen.peldenia.ui.scenes.model.networktest.NetworkDownloadManager
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import org.robolectric.Robolectric
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import StringDecryptor.StringDecryptor.StringDecoder
import app.cache2.KeyValueCache
import app.codec.base64.Base64Decoder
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
        var finished = false
        val listener = object : ProgressListener {
            override fun update(bytesRead: Long, totalRead: Long, totalBytes: Long) { totals += totalRead }
            override fun onFinished(success: Boolean) { finished = success }
            override fun onFailed(throwable: Throwable) {}
            override fun onClose() {}
        }
        try {
            val url = "http://localhost:${server.address.port}/"
            // the app's service factory stops here: its header interceptor's name is a hidden string ("")
            val api = ApiClientFactory.createService(url, DownloadApi::class.java, null)
            val failure = runCatching { runBlocking { api.downloadFile("file").await() } }.exceptionOrNull()
            assertTrue(failure!!.suppressed.single() is IllegalArgumentException)
            // the speed test's download, joined as taskDataLambda2 joins it (its address comes from AuthManager, which stops)
            val owner = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val manager = NetworkDownloadManager(owner).apply { this.listener = listener; running.set(true) }
            manager.download(url + "file", ProgressForwarder(manager, Ref.LongRef(), Ref.LongRef()))
            repeat(200) { if (!finished) Thread.sleep(20) }
            assertTrue(finished)
            assertEquals(body.size.toLong(), totals.last())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun junkRulesQueryRunsThroughTheJunkDatabaseAndStopsAtItsHiddenColumns() {
        // the app scanner asks the junk database's DAO (RecordDaoImpl) for the installed apps' rules, off the main thread;
        // the query (hidden SQL) runs, and reading its rows stops at the first hidden column name
        val stop = runCatching { Executors.newSingleThreadExecutor().submit<Boolean> { LoggingAppScanner().scan {} }.get() }
            .exceptionOrNull()!!.cause!!
        assertEquals("column '' does not exist. Available columns: ", stop.message)
        assertEquals("search", stop.stackTrace.first { it.className == RecordDaoImpl::class.java.name }.methodName)
    }

    @Test
    fun networkStateChangeIsReceived() {
        val app = RuntimeEnvironment.getApplication()
        // sent to the manifest's receiver; its action and extra key are hidden strings (its host ScenesPresenter registers it
        // for the same hidden action, but stops before that at its first scene's hidden title colour)
        val action = Base64Decoder.decode(byteArrayOf(), 142)
        val info = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        NetworkStateManager.getInstance().clearState()
        app.sendBroadcast(Intent(action).setClass(app, NetworkStateReceiver::class.java).putExtra(StringDecoder.decode(byteArrayOf(), 32), info))
        shadowOf(Looper.getMainLooper()).idle()
        val status = NetworkStateManager.getInstance().connectionLiveData.value!!
        assertEquals(NetworkState.CONNECTED, status.state)
        assertTrue(status.available)
    }
}
