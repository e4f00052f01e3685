package app.junk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import app.base.core.widget.DividerInset
import androidx.appcompat.app.AppCompatActivity
import app.cleanup.model.Group2
import app.pagecache.PageCache
import com.airbnb.lottie.LottieTask
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.module.tx.TxCleanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MessengerCleanTest {

    private fun openStopped(): Pair<TxCleanFragment, IllegalStateException> {
        val page = ARouter.getInstance().build("/mc/fragment/TX_CLEAN").navigation() as TxCleanFragment
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // its clean type comes under a hidden argument key and each messenger's package name is hidden, so no
        // installed package matches: the page goes to its "not installed" header, whose animation Lottie can't load
        // (the type's scene names its file by a hidden string)
        val executor = LottieTask.EXECUTOR
        LottieTask.EXECUTOR = java.util.concurrent.Executor { it.run() }
        val error = try {
            assertThrows(IllegalStateException::class.java) {
                activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            }
        } finally {
            LottieTask.EXECUTOR = executor
        }
        return page to error
    }

    @Test
    fun messengerCleanOpensFromItsRouteAndStopsAtItsHeaderAnimationAsTheMessengerPackageIsHidden() {
        val (page, error) = openStopped()
        assertEquals("Unable to parse composition", error.message)
        // no scan started; header and categories were put in place before it stopped
        assertTrue(PageCache.getInstance().getPages().isEmpty())
        assertEquals(1, page.mBinding.headerLayout.childCount)
        assertEquals(1, page.mBinding.categoryLayout.childCount)
        assertEquals(View.GONE, page.mBinding.recommendLayout.visibility)
    }

    @Test
    fun aJunkGroupToggledInTheCategoryListCountsItsSizeInTheSelection() {
        val (page, _) = openStopped()
        // the page hands SelectItemAction to its category list as the group toggle, and CleanStateObserver shows the
        // selection it publishes; toggling off takes the size back
        val group = Group2(title = "cache", sortOrder = 2048L)
        page.requireController().onItemToggle(true, group)
        assertEquals(2048L, page.mModel.target.startId)
        assertEquals(0L, page.mModel.target.endId) // the scanned total stays
        ShadowLooper.idleMainLooper()
        assertEquals("2.0KB", page.requireController().binding.countText.text.toString())
        assertTrue(page.requireController().binding.actionView.isClickable)
        page.requireController().onItemToggle(false, group)
        assertEquals(0L, page.mModel.target.startId)
    }

    @Test
    fun theCategoryListsDividerFollowsTheBoundsTheListGivesEachRow() {
        val (page, _) = openStopped()
        val decoration = page.requireController().binding.headerList.getItemDecorationAt(0) as DividerItemDecoration
        val divider = decoration.drawable as DividerInset
        val canvas = Canvas(Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888))
        divider.setBounds(0, 0, 100, 2)
        divider.draw(canvas)
        divider.setBounds(0, 4, 100, 6)
        divider.draw(canvas)
        // 1dp left free at both ends
        assertEquals(Rect(1, 4, 99, 6), divider.dividerDrawable!!.bounds)
    }
}
