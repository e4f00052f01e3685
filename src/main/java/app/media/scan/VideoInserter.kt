/*
 * Turns a media cursor row into a BucketItem and adds a video to the shared video collection.
 * insertVideo copies the source file under the DCIM path, inserts a ContentValues row describing
 * the copy into the collection from getVideoContentUri, then asks the media scanner to scan the
 * copy. It succeeds only if both the copy and the insert succeed, and it does not wait for the
 * scan.
 */
package app.media.scan

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.gallery.model.BucketItem
import app.storage2.copyFile
import app.storage2.getDcimPath
import app.storage2.getFileName
import java.io.File
import app.codec.base64.oooo00
import oo0o00O0.oO0oOOoO.oooOOo0

open class VideoInserter {

    companion object {
        /**
         * The decoded value is discarded, and the call runs before any companion member is used.
         */
        init {
            // Decodes a string once when the class is loaded.
            oooOOo0.oo0ooO0(byteArrayOf(), 7)
        }
    }

    /**
     * Reads eight columns from the cursor's current row and passes them by position to BucketItem,
     * so the caller must already have moved the cursor onto a valid row.
     */
    open fun fromCursor( context: Context,  cursor: Cursor): BucketItem {
        val idIndex = cursor.getColumnIndex(oooo00.oooo00(byteArrayOf(), 193))
        val photoId = cursor.getLong(idIndex)

        val photoUrl = cursor.getString(cursor.getColumnIndex(oooo00.oooo00(byteArrayOf(), 27)))
        val photoBucketId = cursor.getString(cursor.getColumnIndex(oooOOo0.oo0ooO0(byteArrayOf(), 253)))
        val photoMediaType = cursor.getLong(cursor.getColumnIndex(oooOOo0.oo0ooO0(byteArrayOf(), 247)))
        val photoName = cursor.getString(cursor.getColumnIndex(oooo00.oooo00(byteArrayOf(), 69)))
        val photoBucketName = cursor.getString(cursor.getColumnIndex(oooo00.oooo00(byteArrayOf(), 164)))
        val photoDateTaken = cursor.getString(cursor.getColumnIndex(oooOOo0.oo0ooO0(byteArrayOf(), 102)))
        val photoDateModified = cursor.getLong(cursor.getColumnIndex(oooo00.oooo00(byteArrayOf(), 109)))

        return BucketItem(photoId, photoUrl, photoBucketId, photoMediaType,
            photoName, photoDateModified, photoBucketName, photoDateTaken)
    }


    open fun insertVideo( context: Context, source: String): Boolean {
        val contentResolver = context.contentResolver
        // The destination joins the DCIM path, a decoded string and the source's file name, so two
        // sources with the same file name map to the same destination.
        val videoFile = File(getDcimPath() + oooOOo0.oo0ooO0(byteArrayOf(), 225) + getFileName(source))

        // Copy the file
        val dest = videoFile.absolutePath
        // If the copy fails, nothing is inserted or scanned.
        if (!copyFile(source, dest)) return false

        // One timestamp is written to three fields, so their values match exactly.
        val timestamp = System.currentTimeMillis()

        val values = ContentValues().apply {
            put(oooOOo0.oo0ooO0(byteArrayOf(), 86), videoFile.name)
            put(oooo00.oooo00(byteArrayOf(), 98), videoFile.name)
            put(oooo00.oooo00(byteArrayOf(), 119), oooo00.oooo00(byteArrayOf(), 246))
            put(oooOOo0.oo0ooO0(byteArrayOf(), 1), timestamp)
            put(oooOOo0.oo0ooO0(byteArrayOf(), 138), timestamp)
            put(oooOOo0.oo0ooO0(byteArrayOf(), 213), timestamp)
            put(oooOOo0.oo0ooO0(byteArrayOf(), 214), videoFile.absolutePath)
            // length() is read after the copy, so it reports the size of the copied file.
            put(oooOOo0.oo0ooO0(byteArrayOf(), 169), videoFile.length())
        }

        val additionUri = contentResolver.insert(getVideoContentUri(), values)
        Log.d(oooOOo0.oo0ooO0(byteArrayOf(), 41), oooo00.oooo00(byteArrayOf(), 5) + additionUri)

        // The scan starts even when insert returned null, and it passes no MIME types.
        MediaScannerConnection.scanFile(context, arrayOf(videoFile.path), arrayOf(), ScanCompletedListener)

        return additionUri != null
    }

    fun getVideoContentUri(): Uri {
        // From Android Q the URI is built from a decoded volume name; earlier versions use the
        // fixed external URI.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(oooOOo0.oo0ooO0(byteArrayOf(), 78))
        } else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }
}
