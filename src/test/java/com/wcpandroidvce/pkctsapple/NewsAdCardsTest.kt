package com.wcpandroidvce.pkctsapple

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ad.request.param.AdSlot
import ads.cpu.feed.ItemActionConsumer
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.ad.model.AdEntry
import app.ad.model.AdItemInfo
import app.pages.model.PageLifecycle
import app.pages.model.PageRecord
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.news.holder.NewsAdImageTextHolder
import app.news.holder.NewsAdVideoHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsAdCardsTest {

    @Test
    fun videoAndImageTextCardsShowTheAdAndItsTexts() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val adView = View(activity)
        val ad = AdItemInfo(1, "headline", "body", adView, 0, null, "landing", "go", null)
        val video = NewsAdVideoHolder().createView(activity, parent, ad)
        assertEquals("headline", video.findViewById<TextView>(R.id.title_text).text.toString())
        assertSame(video.findViewById<FrameLayout>(R.id.media_container), adView.parent)
        val imageText = NewsAdImageTextHolder().createView(activity, parent, ad)
        assertEquals("landing", imageText.findViewById<TextView>(R.id.desc_text).text.toString())
    }

    @Test
    fun feedAdStatusesBindShowOrHideTheSlotOnTheHost() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val host = object : PageLifecycle {
            override fun onCreate() {}
            override fun onResume() {}
            override fun bindView(anchorView: Context, pageId: AdSlot) { calls += "bind " + pageId.slotId }
            override fun showView(containerView: Context, templateView: AdSlot) { calls += "show " + templateView.slotId }
            override fun unbindView(context: Context, adSlot: PageRecord) {}
            override fun attachPage(context: Context, adSlot: PageRecord) {}
            override fun hideView(context: Context, adSlot: AdSlot) { calls += "hide " + adSlot.slotId }
            override fun onPause() {}
            override fun onDestroy() {}
            override fun setActive(active: Boolean) {}
        }
        val consumer = ItemActionConsumer(host, activity)
        for (status in listOf(AdStatus.LOAD_END, AdStatus.ERROR, AdStatus.SHOW_SUCCESS, AdStatus.CLICK)) {
            consumer.accept(AdEntry(AdSlot("feed"), status, ""))
        }
        assertEquals(listOf("bind feed", "show feed", "hide feed"), calls)
    }
}
