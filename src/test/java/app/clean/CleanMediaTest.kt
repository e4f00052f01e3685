package app.clean

import android.content.Intent
import app.base.cache.ResourceCloser
import app.clean.document.DocumentCleanFragment
import app.clean.document.ImgCleanFragment
import app.media.model.Category
import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab
import com.vellafen.module.widget.dialog.NormalDialogFragment
import com.wcpandroidvce.pkctsapple.R
import org.junit.Assert.assertTrue
import app.cylelor.CyleLorActivity
import app.media.model.MediaItem
import app.selection.ClickTracker
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.module.cyleLor.VideoCleanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CleanMediaTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the cooler route with a page type; the type goes under a hidden key (all hidden keys read as one empty name). */
    private fun open(type: Int): CyleLorActivity {
        val postcard = ARouter.getInstance().build("/mc/activity/cyleLor")
        LogisticsCenter.completion(postcard)
        val controller = Robolectric.buildActivity(CyleLorActivity::class.java, Intent(app, postcard.destination).putExtra("", type))
        // the chosen page opens its list pages, which stop in initData at their hidden argument keys
        assertThrows(NullPointerException::class.java) { controller.setup(); ShadowLooper.idleMainLooper() }
        ClickTracker.instance.clearItems()
        return controller.get()
    }

    private fun select(name: String): File {
        val file = File(app.getExternalFilesDir(null), name).apply { writeBytes(ByteArray(300)) }
        ClickTracker.instance.setItems(listOf(MediaItem(title = name, size = 300, path = file.path)), false)
        return file
    }

    @Test
    fun coolerOpensImageCleanWhoseCleanButtonPutsTheSelectedImageInTheMediaStore() {
        val page = open(2).currentFragment as ImgCleanFragment
        // nothing selected (empty storage): the clean button starts no step
        page.cleanBinding.cleanButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0, shadowOf(app.contentResolver).insertStatements.size)
        select("a.jpg")
        // its delete button's confirm dialog stops at a hidden colour
        assertThrows(StringIndexOutOfBoundsException::class.java) { page.cleanBinding.selectAllView.performClick() }
        page.cleanBinding.cleanButton.performClick()
        ShadowLooper.idleMainLooper()
        repeat(250) { if (shadowOf(app.contentResolver).insertStatements.isEmpty()) Thread.sleep(20) }
        // its first step copies the image and inserts it into the media store; the store's volume name is hidden,
        // so the media provider refuses the insert and the steps stop there
        assertEquals(1, shadowOf(app.contentResolver).insertStatements.size)
    }

    @Test
    fun coolerOpensVideoCleanWithTwoSortTabsAndItsDeleteButtonRemovesTheSelectedVideo() {
        val page = open(3).currentFragment as VideoCleanFragment
        assertEquals(2, VideoCleanFragment.bindingOf(page).tabLayout.tabCount)
        // nothing selected (empty storage): the delete button leaves the file alone
        val kept = File(app.getExternalFilesDir(null), "k.mp4").apply { writeBytes(ByteArray(10)) }
        VideoCleanFragment.bindingOf(page).deleteBtn.performClick()
        val video = select("v.mp4")
        VideoCleanFragment.bindingOf(page).deleteBtn.performClick()
        // the stopped list pages fail each layout pass of the pager; the delete step runs between them
        repeat(2) { runCatching { ShadowLooper.idleMainLooper() } }
        repeat(250) { if (video.exists()) Thread.sleep(20) }
        assertFalse(video.exists())
        assertTrue(kept.exists())
    }

    @Test
    fun coolerOpensDocumentCleanWhoseDeleteConfirmRemovesTheSelectedFileAndWhoseShareStopsAtTheHiddenProviderAuthority() {
        // the page's category comes under a hidden key (all hidden keys read as one empty name)
        val category = Category(children = mutableListOf())
        ResourceCloser.getInstance().put("", category)
        val activity = open(4)
        val page = activity.currentFragment as DocumentCleanFragment
        val tabs = page.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertTrue(tabs.tabCount == 3 && (0 until 3).all { tabs.getTabAt(it)!!.customView is TxTab })
        // nothing selected (empty storage): neither button acts
        page.binding.shareButton.performClick()
        page.binding.cleanButton.performClick()
        assertTrue(activity.supportFragmentManager.fragments.none { it is NormalDialogFragment })

        val doc = select("a.pdf")
        page.binding.shareButton.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.fragments.single { it is NormalDialogFragment } as NormalDialogFragment
        dialog.requireView().findViewById<android.view.View>(R.id.positiveButton).performClick()
        assertFalse(doc.exists())
        assertTrue(ClickTracker.instance.selectedItems.isEmpty())

        select("b.pdf")
        // the share goes through a file provider whose authority is a hidden string: no provider answers it
        assertThrows(IllegalArgumentException::class.java) { page.binding.cleanButton.performClick() }
        ResourceCloser.getInstance().put("", null)
    }
}
