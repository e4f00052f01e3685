package app.gallery

import android.content.ContentValues
import android.os.Environment
import android.provider.MediaStore
import app.cache.task.Task
import app.cache.model.CacheEntry
import app.gallery.delete.CompletelyDeleteJob
import app.gallery.delete.GalleryRemover
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import app.gallery.delete.SingleDeleteJob
import app.gallery.model.BucketItem
import app.gallery.ui.MediaLoader
import app.image.fragment.FragmentLoader
import app.media.apkscan.ApkScanner
import app.media.model.Category
import app.media.model.MediaItem
import app.media.scan.MediaLibrary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.vellafen.gallery.datebase.GalleryDataBase
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun file(name: String, bytes: Int) = File(app.cacheDir, name).apply { writeBytes(ByteArray(bytes)) }

    @Test
    fun apkScanStopsAtTheHiddenColumnNamesAndFindsNone() {
        val found = mutableListOf<Category>()
        assertTrue(ApkScanner().scan { found.add(it) })
        assertTrue(found.isEmpty())
    }

    @Test
    fun apkInfoIsNullForEmptyOrNonApkFiles() {
        val notApk = file("a.apk", 64)
        assertNull(ApkScanner().loadApkInfo("a.apk", 0, notApk.path))
        assertNull(ApkScanner().loadApkInfo("a.apk", 64, notApk.path))
    }

    @Test
    fun apkCleanDeletesEachFileOfTheCategory() {
        val apks = listOf(file("b.apk", 10), file("c.apk", 20))
        val category = Category(5, children = apks.map { MediaItem(size = it.length(), path = it.path) }.toMutableList())
        assertTrue(ApkScanner().clean(category))
        assertTrue(apks.none { it.exists() })
    }

    @Test
    fun addToMediaStoreCopiesIntoDcimThenStopsAtTheHiddenVolumeName() {
        val picture = file("p.jpg", 100)
        assertThrows(IllegalStateException::class.java) { MediaLibrary().addToMediaStore(app, picture.path) }
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        assertEquals(100L, File(dcim.absolutePath + "p.jpg").length())
    }

    @Test
    fun fragmentLoaderWithoutDelegateAnswersNotReady() {
        var ready: Boolean? = null
        FragmentLoader.instance.checkReady { ready = it }
        assertEquals(false, ready)
        assertNull(FragmentLoader.instance.createFragment(0, "g"))
    }

    @Test
    fun removeToRecycleBinBacksUpTheFileThenFailsAtTheHiddenVolumeName() {
        val picture = file("r.jpg", 30)
        val statuses = mutableListOf<Any>()
        val item = BucketItem(id = 3, name = "r.jpg", path = picture.path, mimeType = "image/jpeg")
        assertTrue(GalleryRemover(Task.ValueHolder(item), app) { statuses.add(it) }.run())
        // a file of the same name from another folder gets its own backup
        val other = File(app.filesDir, "r.jpg").apply { writeBytes(ByteArray(20)) }
        GalleryRemover(Task.ValueHolder(BucketItem(id = 4, name = "r.jpg", path = other.path, mimeType = "image/jpeg")), app) { statuses.add(it) }.run()
        assertEquals(30L, File(app.cacheDir.absolutePath + "3_r.jpg").length())
        assertEquals(20L, File(app.cacheDir.absolutePath + "4_r.jpg").length())
        // the delete stops at the hidden volume name, and a file that is gone can't be backed up: each reports failing
        GalleryRemover(Task.ValueHolder(BucketItem(id = 5, name = "g.jpg", path = File(app.filesDir, "g.jpg").path, mimeType = "image/jpeg")), app) { statuses.add(it) }.run()
        assertEquals(List(3) { RemoveStatus.FAILED }, statuses)
    }

    @Test
    fun galleryDatabaseStopsAtItsHiddenName() {
        assertThrows(IllegalArgumentException::class.java) { GalleryDataBase.instance }
    }

    @Test
    fun restoreVideoFromRecycleBinCopiesItBackToDcimThenStopsAtTheHiddenVolumeName() {
        val backup = file("v.mp4", 40)
        val entry = CacheEntry(7, backup.path, 0, "video", 0)
        assertThrows(IllegalStateException::class.java) { SingleDeleteJob(Task.ValueHolder(entry)).run() }
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        assertEquals(40L, File(dcim.absolutePath + "v.mp4").length())
        // a backup that can't be copied back is not restored, and its entry stays in the bin (the database isn't reached)
        assertTrue(SingleDeleteJob(Task.ValueHolder(CacheEntry(9, File(app.cacheDir, "gone.mp4").path, 0, "video", 0))).run())
    }

    @Test
    fun deleteForGoodRemovesTheBackupFile() {
        val backup = file("d.jpg", 50)
        assertTrue(CompletelyDeleteJob(Task.ValueHolder(CacheEntry(8, backup.path, 0, "", 0))).run())
        val until = System.currentTimeMillis() + 5000
        while (backup.exists() && System.currentTimeMillis() < until) Thread.sleep(20)
        assertTrue(!backup.exists())
    }

    @Test
    fun galleryScanOfImagesAndVideosStopsAtTheHiddenColumnNames() {
        for (i in 1..3) insertMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "i$i.jpg", "image/jpeg")
        for (i in 1..2) insertMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "v$i.mp4", "video/mp4")
        app.contentResolver.query(MediaStore.Files.getContentUri("external"), null, null, null, null)!!.use { assertEquals(5, it.count) }
        val loader = MediaLoader.getInstance()
        assertTrue(loader.loadMediaItems(app, Int.MIN_VALUE.toString(), 0, 10).isEmpty())
        assertEquals(emptyList<Any>(), loader.queryMediaItems(app, Int.MIN_VALUE.toString(), 0, 10))
    }

    private fun insertMedia(uri: android.net.Uri, name: String, mime: String) =
        app.contentResolver.insert(uri, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
        })
}
