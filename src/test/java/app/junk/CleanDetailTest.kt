package app.junk

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.base.cache.ResourceCloser
import app.media.config.ResponseBody2
import app.media.config.ScheduledItem
import app.media.model.Category
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellafen.module.cleanup.ui.point.PointFragment
import com.wcpandroidvce.pkctsapple.R
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.peldenia.ui.junkDetail.JunkDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CleanDetailTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun junkDetailListsNothingFromItsRouteThenAGroupItSelectsAndCleanClosesThePage() {
        // the junk scan page's test leaves its junk under the stand-in decoder's one name for all hidden keys
        ResourceCloser.getInstance().put("", null)
        val page = ARouter.getInstance().build("/scene/fragment/junk_detail").navigation() as JunkDetailFragment
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        // its categories come under a hidden key: nothing is listed
        assertNull(page.mBinding.recyclerView.adapter)

        // one group of one category, as initData builds them
        val group = ScheduledItem("", 2048L, false, false)
        group.items = listOf(ResponseBody2(false, Category(name = "cache", timestamp = 2048L), group))
        page.mModel.getJunkItems().add(group)
        page.mModel.refreshItems()
        val list = page.adapter
        fun row(i: Int) = list.createViewHolder(page.mBinding.recyclerView, list.getItemViewType(i)).also { list.bindViewHolder(it, i) }.itemView
        row(0).performClick()
        assertEquals(2, list.itemCount)
        row(1).performClick()
        assertTrue(group.flagged)
        assertEquals(2048L, page.mModel.totalSize.value)

        page.mBinding.button.performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pointCleanOpensFromItsRouteAndListsNoPointAsEveryPointTypeIsHidden() {
        val page = ARouter.getInstance().build("/cl/fragment/point").navigation() as PointFragment
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        assertEquals(0, page.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals("0", page.requireView().findViewById<TextView>(R.id.tvCount).text.toString())
    }
}
