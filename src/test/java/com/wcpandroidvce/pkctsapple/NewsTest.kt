package com.wcpandroidvce.pkctsapple

import app.image.fragment.LoaderRegistry
import app.media.model.Result2
import app.news.baidu.BaiduNews
import app.news.cache.NewsCacheManager
import app.storage2.PrefsHelper
import app.pages.model.PageLink
import app.pages.model.PageRecord
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.lang.reflect.Proxy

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

    /** Runs the cache refresh the way the app starts it and waits on the main looper for its answer. */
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
    }
}
