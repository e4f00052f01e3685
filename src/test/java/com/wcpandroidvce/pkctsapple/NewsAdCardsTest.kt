package com.wcpandroidvce.pkctsapple

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ad.model.AdItemInfo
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
}
