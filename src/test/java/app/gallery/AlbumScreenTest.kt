package app.gallery

import android.content.ContentValues
import android.provider.MediaStore
import app.data.dao.GalleryViewModel
import app.gallery.model.BucketItem
import androidx.fragment.app.FragmentActivity
import app.ixlalor.dialog.AlbumFragment
import app.ixlalor.dialog.IxlaLorDialog
import app.ui.detail.GalleryActivityBinding
import app.ui.text.FavoritesHolder
import com.wcpandroidvce.pkctsapple.host.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AlbumScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun albumScreenListsAlbumsAndItemsThenDeleteStopsAtTheHiddenVolumeName() {
        for (i in 1..3) app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "i$i.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        })
        val screen = Robolectric.buildActivity(FavoritesHolder::class.java).setup().get()
        val binding = screen.binding as GalleryActivityBinding
        // the album scan stops at the hidden column names: only the all-images and all-videos albums are listed
        idleUntil { screen.albumFragment != null }
        assertEquals(2, screen.albumFragment!!.items.size)
        binding.albumButton.performClick()
        idleUntil { screen.supportFragmentManager.fragments.any { it is AlbumFragment } }
        assertTrue(screen.albumFragment!!.isAdded)
        // picking an album closes the dialog and loads that album
        val albums = screen.albumFragment!!.binding.recyclerView
        idleUntil { albums.childCount > 0 }
        albums.getChildAt(0).performClick()
        idleUntil { !screen.albumFragment!!.isAdded }
        assertTrue(!screen.albumFragment!!.isAdded)
        assertEquals(screen.albumFragment!!.items[0].name, screen.name)
        // the items scan stops there too; items are handed to the screen's list as the scan would
        val pictures = (1..2).map { File(app.cacheDir, "a$it.jpg").apply { writeBytes(ByteArray(20 * it)) } }
        (screen.viewModel as GalleryViewModel).allMedia.value =
            pictures.mapIndexed { i, f -> BucketItem(id = i.toLong(), name = f.name, path = f.path, size = f.length(), mimeType = "image/jpeg") }
        assertEquals(2, binding.recyclerView.adapter!!.itemCount)
        assertEquals(2, binding.previewList.adapter!!.itemCount)
        // delete backs the shown picture up, then stops at the hidden MediaStore volume name: it stays listed
        binding.deleteButton.performClick()
        assertEquals(FavoritesHolder.GalleryDrag.DELETE, screen.dragState)
        // the copy runs off the main thread: wait until it is whole, not only created
        idleUntil { File(app.cacheDir.absolutePath + "0_a1.jpg").length() == 20L }
        assertEquals(20L, File(app.cacheDir.absolutePath + "0_a1.jpg").length())
        assertEquals(2, screen.items.size)
    }

    @Test
    fun albumGuideDialogStopsOnOpeningAtItsHiddenColours() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the first hidden colour decodes to nothing, which Color.parseColor cannot read
        val e = assertThrows(StringIndexOutOfBoundsException::class.java) {
            IxlaLorDialog().show(host.supportFragmentManager, "guide")
            host.supportFragmentManager.executePendingTransactions()
        }
        assertEquals("parseColor", e.stackTrace.first { it.className == "android.graphics.Color" }.methodName)
    }
}
