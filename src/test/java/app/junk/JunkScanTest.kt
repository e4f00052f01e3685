package app.junk

import android.os.Looper
import com.wcpandroidvce.pkctsapple.host.themedHost
import app.junk.scan.JunkScanFragment
import app.media.model.MediaItem
import app.base.cache.ResourceCloser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JunkScanTest {

    @Test
    fun junkScanPageSizesTheHandedOnJunkThenStopsAtItsHiddenColour() {
        val app = RuntimeEnvironment.getApplication()
        val junk = listOf("a.cache" to 3000, "b.log" to 700).mapIndexed { i, (name, bytes) ->
            val file = File(app.getExternalFilesDir(null), name).apply { writeBytes(ByteArray(bytes)) }
            MediaItem(title = name, index = i, size = file.length(), path = file.path)
        }
        // the junk detail hands its selection on under a hidden key (all hidden keys read as one empty name)
        ResourceCloser.getInstance().put("", junk)
        val activity = themedHost()
        val fragment = JunkScanFragment()
        val error = assertThrows(RuntimeException::class.java) {
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(error.stackTrace.any { it.className == JunkScanFragment::class.java.name && it.methodName == "initView" })
        assertEquals(3700L, fragment.junkViewModel.totalSize)
    }
}
