package com.wcpandroidvce.pkctsapple

import app.image.fragment.LoaderRegistry
import com.wcpandroidvce.pkctsapple.host.idleUntil
import app.media.model.Result2
import app.news.baidu.BaiduNews
import app.news.cache.NewsCacheManager
import app.storage2.PrefsHelper
import app.pages.model.PageLink
import app.pages.model.PageRecord
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.appwidget.AppWidgetManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import android.view.View
import android.content.Intent
import android.webkit.WebView
import StringDecryptor.StringDecryptor.StringDecoder
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.model.SceneParams
import app.newsweb.NewsWebActivity
import app.telrinex.worker.HotNewsWorker
import com.vellafen.apiimpl.news.appwidget.hot.HotListService
import com.vellafen.apiimpl.news.appwidget.hot.TelriNexProvider
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import ads.cpu.feed.SdkInitializer
import androidx.fragment.app.FragmentActivity
import app.news.feed.NewsTabFragment
import app.main.feature.home.repository.NewsRepository
import java.io.IOException
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class NewsTest {

    /** A content item as the SDK would hand it: [fields] by getter name, false/0 for the rest. */
    private fun cpuItem(vararg fields: Pair<String, Any?>): IBasicCPUData {
        val values = fields.toMap()
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBasicCPUData::class.java)) { _, m, _ ->
            values[m.name] ?: when (m.returnType) {
                Boolean::class.javaPrimitiveType -> false
                Double::class.javaPrimitiveType -> 0.0
                else -> null
            }
        } as IBasicCPUData
    }

    @After
    fun tearDown() {
        NativeCPUManager.given = null
        LoaderRegistry.instance.requests.value = null
        PrefsHelper.preferences.edit().clear().commit()
    }

    @Test
    fun dataSourceServesSdkItemsAsNewsRecords() = runBlocking {
        LoaderRegistry.instance.requests.value = Result2(0, null, PageLink("", "sid"))
        NativeCPUManager.given = listOf(
            cpuItem("getTitle" to "first", "getImageUrls" to listOf("a.png")),
            cpuItem("getTitle" to "second", "getType" to "news")
        )
        val result = BaiduNews.lazyInstance.value.loadNewsPage(1)
        assertTrue(result.isSuccess())
        val records = result.value!!
        assertEquals(listOf("first", "second"), records.map { it.label })
        assertEquals(listOf(1, 0), records.map { it.type })
        assertEquals(listOf("a.png"), records[0].tags)

        NativeCPUManager.given = emptyList()
        assertFalse(BaiduNews.lazyInstance.value.loadNewsPage(2).isSuccess())
    }

    @Test
    fun dataSourceStopsWithoutServerSettings() = runBlocking {
        NativeCPUManager.given = listOf(cpuItem("getTitle" to "first"))
        val result = BaiduNews.lazyInstance.value.searchNews("k", 1)
        assertFalse(result.isSuccess())
        assertNull(result.value)
    }

    @Test
    fun dataSourceKeepsAndServesHistory() = runBlocking {
        val source = BaiduNews.lazyInstance.value
        val pages = listOf(PageRecord().apply { label = "kept" })
        assertTrue(source.writeHistory("tab", pages))
        assertSame(pages, source.loadHistory("tab"))
        assertNull(source.loadHistory("other"))
    }

    /** Runs the cache refresh (NewsCacheManager.load: nothing in the first commit starts it) and waits on the main looper for its answer. */
    private fun loadCache(): Boolean? {
        var answer: Boolean? = null
        NewsCacheManager.instance.load { answer = it }
        val end = System.currentTimeMillis() + 5000
        while (answer == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return answer
    }

    @Test
    fun newsCacheKeepsTheFirstChannelAndWaitsItsInterval() {
        LoaderRegistry.instance.requests.value = Result2(0, null, PageLink("", "sid"))
        NativeCPUManager.given = emptyList()
        assertEquals(false, loadCache())
        // The stored keys are hidden strings that the decoder stand-ins read as one name: start from empty settings
        PrefsHelper.preferences.edit().clear().commit()

        NativeCPUManager.given = listOf(cpuItem("getTitle" to "first"), cpuItem("getTitle" to "second"))
        assertEquals(true, loadCache())
        // Same settings, inside the cache interval: nothing is loaded again
        assertEquals(false, loadCache())
        // Past the interval the channel is loaded again, not answered from memory: an empty feed now fails
        PrefsHelper.preferences.edit().clear().commit()
        NativeCPUManager.given = emptyList()
        assertEquals(false, loadCache())
    }


    @Test
    fun hotNewsListShowsTheFeedsItemsAndEmptyWhenNone() {
        LoaderRegistry.instance.requests.value = Result2(0, null, PageLink("", "sid"))
        NativeCPUManager.given = listOf(cpuItem("getTitle" to "first"), cpuItem("getTitle" to "second"))
        val activity = Robolectric.buildActivity(HotNewsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val items = (list.adapter as com.drakeet.multitype.MultiTypeAdapter).items
        // The two news records with an ad slot put after the first
        assertEquals(listOf("first", null, "second"), items.map { (it as? PageRecord)?.label })
        assertTrue(items[1] is SceneParams)

        NativeCPUManager.given = emptyList()
        val empty = Robolectric.buildActivity(HotNewsActivity::class.java).setup().get().findViewById<View>(R.id.empty_view)
        idleUntil { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
    }

    @Test
    fun hotInputSearchOpensTheNewsWebPageWhichStopsAtItsHiddenKeys() {
        LoaderRegistry.instance.requests.value = Result2(0, null, PageLink("", "sid").apply { category = "hot" })
        val input = Robolectric.buildActivity(HotInputActivity::class.java).setup().get()
        input.findViewById<EditText>(R.id.input_field).apply {
            setText("news")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        assertTrue(input.isFinishing)
        val started = shadowOf(input).nextStartedActivity
        assertEquals(NewsWebActivity::class.java.name, started.component!!.className)
        // Its url, title and mode go under one hidden key: the url read back is empty and the page closes
        assertTrue(Robolectric.buildActivity(NewsWebActivity::class.java, started).setup().get().isFinishing)
    }

    @Test
    fun newsWebPageGivenAnArticleUrlLoadsItInItsWebView() {
        val url = "https://news.example/article/1"
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsWebActivity::class.java)
            .putExtra(StringDecoder.decode(byteArrayOf(), 61), url)
        val page = Robolectric.buildActivity(NewsWebActivity::class.java, intent).setup().get()
        assertFalse(page.isFinishing)
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    /** Runs the widget's hot-news worker as its schedule does; it hands its update to the main looper. */
    private fun runHotWorker(): Boolean? {
        var done: Boolean? = null
        kotlinx.coroutines.GlobalScope.launch { done = HotNewsWorker().awaitState() }
        idleUntil { done != null }
        return done
    }

    @Test
    fun hotWidgetWorkerKeepsTheFirstEightHotItemsForTheWidgetList() {
        LoaderRegistry.instance.requests.value = Result2(0, null, PageLink("", "sid"))
        NativeCPUManager.given = (1..9).map { cpuItem("getTitle" to "t$it") }
        assertEquals(true, runHotWorker())
        val payload = TelriNexProvider.sharedPayload()
        assertEquals(8, payload.items!!.size)
        assertEquals(3, payload.index)
        val factory = HotListService.HotListFactory(RuntimeEnvironment.getApplication()).apply { onCreate() }
        assertEquals(8, factory.count)
        // Placing the widget (it schedules its workers) stops in its view update at the hidden week-day names
        runCatching { WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build()) }
        val widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
        assertThrows(IndexOutOfBoundsException::class.java) {
            widgets.createWidget(TelriNexProvider::class.java, R.layout.news_layout_hot_appwidget)
        }

        NativeCPUManager.given = emptyList()
        runHotWorker()
        assertEquals(2, payload.index)
        assertNull(payload.items)
    }

    @Test
    fun newsTabWithoutAChannelAddressStartsTheContentSdkAndShowsItsNewsWidget() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = NewsTabFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idleUntil { tab.childFragmentManager.findFragmentById(R.id.container_layout) != null }
        assertTrue(SdkInitializer.initState.value == true)
        assertTrue(tab.childFragmentManager.findFragmentById(R.id.container_layout) != null)
        assertEquals(View.GONE, tab.binding.emptyView.visibility)
    }

    @Test
    fun newsChannelFetchStopsAtTheHttpClientsHiddenHeaderName() {
        var asked = false
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange -> asked = true; exchange.sendResponseHeaders(200, -1); exchange.close() }
        server.start()
        try {
            val url = "http://localhost:${server.address.port}/channel"
            assertThrows(IOException::class.java) { runBlocking { NewsRepository().fetch(url) } }
            assertFalse(asked)
        } finally {
            server.stop(0)
        }
    }
}
