package app.junk

import app.junk.scan.JunkScanViewModel
import app.junk.scan2.ScanSession
import app.media.model.MediaItem
import app.pagecache.PageCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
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
}
