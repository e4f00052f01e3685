package app.gallery

import android.content.Intent
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import app.gallery.ui.ImageSelectFragment
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import recycled.go.RecycledGalleryActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GalleryScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun previewRouteOpensThePreviewThatStopsAtTheGalleryDatabaseName() {
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "p1.jpg").apply {
            parentFile!!.mkdirs()
            writeBytes(ByteArray(10))
        }
        ARouter.getInstance().build("/gallery/preview").navigation(app)
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(GalleryPreviewActivity::class.java.name, started.component!!.className)
        val e = assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(GalleryPreviewActivity::class.java, started).setup()
        }
        assertEquals(true, e.message!!.contains("empty name"))
    }

    @Test
    fun recycleBinRouteOpensTheRecycleBinThatStopsAtTheGalleryDatabaseName() {
        ARouter.getInstance().build("/gallery/recycled").navigation(app)
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(RecycledGalleryActivity::class.java.name, started.component!!.className)
        val e = assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(RecycledGalleryActivity::class.java, started).setup()
        }
        assertEquals(true, e.message!!.contains("empty name"))
    }

    @Test
    fun imageSelectionTabOutsideItsRecycleBinHostHasNoViewModel() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = ImageSelectFragment.newInstance("t")
        assertThrows(RuntimeException::class.java) {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        }
    }
}
