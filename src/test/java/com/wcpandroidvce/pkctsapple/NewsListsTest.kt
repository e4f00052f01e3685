package com.wcpandroidvce.pkctsapple

import android.os.Looper
import com.wcpandroidvce.pkctsapple.host.idleUntil
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.image.fragment.LoaderRegistry
import app.media.model.Result2
import app.news.ui.hot.HotNewsFragment
import app.pages.model.PageLink
import app.pages.model.PageRecord
import app.storage2.PrefsHelper
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsListsTest {

    /** A content item as the SDK hands it: its title and pictures. */
    private fun cpuItem(title: String, images: List<String>? = null): IBasicCPUData =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBasicCPUData::class.java)) { _, m, _ ->
            when (m.name) {
                "getTitle" -> title
                "getImageUrls" -> images
                else -> if (m.returnType == Boolean::class.javaPrimitiveType) false else if (m.returnType == Double::class.javaPrimitiveType) 0.0 else null
            }
        } as IBasicCPUData


    @After
    fun tearDown() {
        NativeCPUManager.given = null
        LoaderRegistry.instance.requests.value = null
        // the feed keeps its user id under a hidden key, which the decoder stand-ins read as the cache time's key
        PrefsHelper.preferences.edit().clear().commit()
    }

    @Test
    fun newsContainerOpensChannelTabsWhoseListShowsOneAndThreePictureItemsAndLoadsMore() {
        LoaderRegistry.instance.requests.value = Result2(0, null, PageLink("", "sid"))
        NativeCPUManager.given = listOf(cpuItem("one", listOf("a.png")), cpuItem("three", listOf("a", "b", "c")), cpuItem("text"))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = controller.get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, HotNewsFragment()).commitNow()
        idleUntil { (host.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(12, host.findViewById<TabLayout>(R.id.tab_layout).tabCount)

        val list = host.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as MultiTypeAdapter
        assertEquals(listOf("one", null, "three", "text"), adapter.items.map { (it as? PageRecord)?.label })
        val holders = listOf(0, 2, 3).map { adapter.onCreateViewHolder(list, adapter.getItemViewType(it))::class.java.simpleName }
        assertEquals(listOf("NewsImageViewHolder", "NewsImageHolder", "ViewHolder"), holders)

        val refresh = host.findViewById<XSwipeRefreshLayout>(R.id.refresh_layout)
        NativeCPUManager.given = listOf(cpuItem("more"))
        refresh.loadMore()
        idleUntil { adapter.items.size > 4 }
        assertEquals("more", (adapter.items.last() as PageRecord).label)

        NativeCPUManager.given = emptyList()
        refresh.loadMore()
        idleUntil { refresh.loadState == XSwipeRefreshLayout.LoadState.NO_MORE }
        assertEquals(XSwipeRefreshLayout.LoadState.NO_MORE, refresh.loadState)

        // Pulling the list down loads its first page again in place of what it showed
        NativeCPUManager.given = listOf(cpuItem("fresh"))
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idleUntil { (adapter.items.first() as? PageRecord)?.label == "fresh" }
        assertEquals(listOf("fresh"), adapter.items.mapNotNull { (it as? PageRecord)?.label })
        controller.destroy()
    }
}
