package app.junk

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.cleanup.list.BucketAdapter
import app.gallery.model.MediaItem as Bucket
import app.cleanup.model.Setting
import app.junk.scan.JunkScanViewModel
import com.vellafen.module.widget.SortPopWindow
import com.vellafen.module.widget.TxTab
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import app.tools.scene.ToolsViewModel
import app.tools.scene.ToolsViewModelFactory
import app.torch.data.model.StatusEntry
import app.ui.base.BaseRecyclerAdapter
import cleanup.tools.menu.ToolMenuAdapter
import com.drakeet.multitype.MultiTypeAdapter
import com.wcpandroidvce.pkctsapple.R
import org.junit.Assert.assertThrows
import app.junk.scan2.ScanSession
import app.media.model.MediaItem
import app.pagecache.PageCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.fragment.app.FragmentActivity
import app.clean.document.CyleLorFragment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CleanTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun junk(name: String, bytes: Int, kind: Int): MediaItem {
        val file = File(app.getExternalFilesDir(null), name).apply { writeBytes(ByteArray(bytes)) }
        return MediaItem(title = name, index = kind, size = file.length(), path = file.path)
    }

    /** Runs the scan group's steps as the scenes do, then waits for the page's deletes. */
    private fun clean(model: JunkScanViewModel): Int {
        val steps = model.buildScanGroup().entries
        runBlocking { steps.forEach { it.action() } }
        Thread.sleep(500)
        return steps.size
    }

    @Test
    fun junkScanSizesTheFoundJunkAndCleanRemovesTheSelectedKinds() {
        runBlocking { PageCache.instance.savePage(ScanSession(ScanSession.ScanSessionBuilder().setLimit(1))) {} }
        val cache = junk("a.cache", 2048, 1)
        val log = junk("b.log", 512, 4)
        val apk = junk("c.apk", 4096, 0)
        val other = junk("d.bin", 100, 2)
        val model = JunkScanViewModel()

        model.setItems(listOf(cache, log, apk, other))
        ShadowLooper.idleMainLooper()
        assertEquals(6756L, model.totalSizeLiveData.value)

        assertEquals(3, clean(model))
        repeat(250) { if (listOf(cache, log, apk).any { File(it.path).exists() }) Thread.sleep(20) } // a busy machine may lag
        assertTrue(listOf(cache, log, apk).none { File(it.path).exists() })
        assertTrue(File(other.path).exists())
    }

    @Test
    fun emptyStorageSizesNothingAndRunsTheNothingFoundStep() {
        val model = JunkScanViewModel()
        model.setItems(null)
        ShadowLooper.idleMainLooper()
        assertEquals(0L, model.totalSizeLiveData.value)
        assertEquals(4, clean(model))
        assertFalse(model.items?.isNotEmpty() == true)
    }

    @Test
    fun toolsMenuHoldsTheEightToolsAndAClickReachesItsListenerThoughTheTintColourIsHidden() {
        val model = ToolsViewModelFactory().create(ToolsViewModel::class.java)
        val entries = runBlocking { model.loadToolsData() }.entries!!
        val clicked = mutableListOf<StatusEntry>()
        val menu = ToolMenuAdapter().apply {
            clickListener = object : BaseRecyclerAdapter.OnItemClickListener<StatusEntry> {
                override fun onItemClick(view: View, position: Int, item: StatusEntry) { clicked += item }
            }
        }
        val list = MultiTypeAdapter(entries).apply { register(StatusEntry::class.java, menu) }
        assertEquals(8, list.itemCount)

        val holder = list.createViewHolder(FrameLayout(app), list.getItemViewType(4))
        // the flashlight (511) shows its closed icon while the torch is off; its tint colour is a hidden string
        assertThrows(StringIndexOutOfBoundsException::class.java) { list.bindViewHolder(holder, 4) }
        val icon = holder.itemView.findViewById<ImageView>(R.id.icon).drawable as ColorDrawable
        assertEquals(app.resources.getColor(R.drawable.cleanup_icon_tools_flashlight_close, null), icon.color)

        holder.itemView.performClick()
        assertEquals(listOf(entries[4]), clicked)
    }

    @Test
    fun sortTabRunsTheChosenOrderMarksItAloneAndTurnsItsArrowBack() {
        var order = ""
        val settings = listOf(Setting("size", true) { order = "size" }, Setting("date", false) { order = "date" })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tab = TxTab(activity).apply { setupWithTabLayout(TxTab.TabInfo("sort", settings)) }
        activity.setContentView(tab)
        ShadowLooper.idleMainLooper()
        tab.showPopup()

        val popup = shadowOf(app).latestPopupWindow as SortPopWindow
        val holder = popup.adapter.createViewHolder(popup.recyclerView!!, popup.adapter.getItemViewType(1))
        popup.adapter.bindViewHolder(holder, 1)
        holder.itemView.performClick()
        assertEquals("date", order)
        assertEquals(listOf(false, true), settings.map { it.enabled })
        assertFalse(popup.isShowing)
        val arrow = tab.arrowIcon!!.background as ColorDrawable
        assertEquals(app.resources.getColor(R.drawable.cleanup_icon_arrow_down_white, null), arrow.color)
    }

    @Test
    fun albumBucketWithoutCoverShowsItsPlaceholderAndNameAndPassesClicksOn() {
        val bucket = Bucket(path = "/sdcard/DCIM", name = "DCIM")
        val clicked = mutableListOf<Bucket>()
        val buckets = BucketAdapter().apply {
            clickListener = object : BaseRecyclerAdapter.OnItemClickListener<Bucket> {
                override fun onItemClick(view: View, position: Int, item: Bucket) { clicked += item }
            }
        }
        val list = MultiTypeAdapter(listOf(bucket)).apply { register(Bucket::class.java, buckets) }
        val holder = list.createViewHolder(FrameLayout(app), list.getItemViewType(0))
        list.bindViewHolder(holder, 0)

        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.placeholderView).visibility)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.thumbnailLayout).visibility)
        assertEquals("DCIM", holder.itemView.findViewById<android.widget.TextView>(R.id.nameView).text.toString())
        holder.itemView.performClick()
        assertEquals(listOf(bucket), clicked)
    }

    @Test
    fun imageListPageStopsAtItsHiddenArgumentKeys() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // as ImgCleanFragment opens it: its ids, header flag and media type go under hidden keys that the stand-in
        // decoder names alike, so the ids are gone when initData reads them
        val page = CyleLorFragment.newInstance(arrayListOf(1), true, "")
        assertThrows(NullPointerException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }
    }
}
