/*
 * Reads image rows from the platform media store and turns them into BucketItem objects, and
 * copies a file into the DCIM folder before registering it there. queryItems queries
 * imageContentUri with the projection, then passes each cursor row to readItem, which drops rows
 * that fail its checks. addToMediaStore copies first, then inserts a row into the same content URI
 * and asks the media scanner to scan the copy. The class holds no mutable state, so calls can come
 * in any order.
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
import app.util.cipher.StringCipher
import app.util.text.helper.is2Path
import StringDecryptor.StringDecryptor.StringDecoder
import java.io.File

class MediaLibrary {
    /**
     * Empty callback given to the media scanner, so nothing happens when a scan finishes.
     */
    object MediaScanListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {
        }
    }

    /**
     * Recomputed on every access. On Android Q and later it asks the store for the URI of a volume
     * named by a decoded string, and on older versions it uses the fixed external images URI.
     */
    val imageContentUri: Uri
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(StringDecoder.decode(byteArrayOf(), 148))
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

    /**
     * Returns null for rows with a missing or empty path, a negative id, a path that fails
     * is2Path, or a zero width or height. Otherwise it fills a BucketItem from the current cursor
     * row without moving the cursor.
     */
    fun readItem(context: Context, cursor: Cursor): BucketItem? {
        val columnIndex = cursor.getColumnIndex(StringCipher.decrypt(byteArrayOf(), 7))
        val id = cursor.getLong(columnIndex)
        val filePath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 115)))
        if (filePath.isNullOrEmpty() || id < 0 || !filePath.is2Path()) return null

        val bucketId = cursor.getLong(cursor.getColumnIndex(StringCipher.decrypt(byteArrayOf(), 107)))
        val name = cursor.getString(cursor.getColumnIndex(StringCipher.decrypt(byteArrayOf(), 132)))
        val mimeType = cursor.getString(cursor.getColumnIndex(StringCipher.decrypt(byteArrayOf(), 141)))
        val bucketName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 34)))
        val title = cursor.getString(cursor.getColumnIndex(StringCipher.decrypt(byteArrayOf(), 159)))
        // The stored value is multiplied by 1000, so 1700000000 in the row becomes 1700000000000
        // in the item.
        val timestamp = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 225))) * 1000
        val width = cursor.getLong(cursor.getColumnIndex(StringCipher.decrypt(byteArrayOf(), 168)))
        val height = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 22)))

        if (width == 0L || height == 0L) return null

        return BucketItem(bucketId, name, filePath, timestamp, title, id, mimeType, bucketName)
    }


    /**
     * Returns false and inserts nothing if the copy fails. Otherwise it returns true only when the
     * insert gives back a URI.
     */
    fun addToMediaStore(context: Context, path: String): Boolean {
        val cr = context.contentResolver
        // The target is the DCIM path, then a decoded separator, then the source's file name. A
        // file with the same name is copied to the same target.
        val destinationFile = File(getDcimPath() + StringDecoder.decode(byteArrayOf(), 59) + getFileName(path))
        val destPath = destinationFile.absolutePath
        if (!copyFile(path, destPath)) return false
        // A single timestamp is taken so that every time field written below holds the same value.
        val nowTime = System.currentTimeMillis()

        val values = ContentValues().apply {
            put(StringCipher.decrypt(byteArrayOf(), 147), destinationFile.name)
            put(StringDecoder.decode(byteArrayOf(), 103), destinationFile.name)
            put(StringDecoder.decode(byteArrayOf(), 48), StringDecoder.decode(byteArrayOf(), 247))
            put(StringDecoder.decode(byteArrayOf(), 169), nowTime)
            put(StringCipher.decrypt(byteArrayOf(), 246), nowTime)
            put(StringDecoder.decode(byteArrayOf(), 115), nowTime)
            put(StringCipher.decrypt(byteArrayOf(), 156), 0)
            put(StringDecoder.decode(byteArrayOf(), 48), destinationFile.absolutePath)
            put(StringCipher.decrypt(byteArrayOf(), 149), destinationFile.length())
        }

        val additionUri = cr.insert(imageContentUri, values)
        // The scan is requested even when the insert returned null.
        MediaScannerConnection.scanFile(context, arrayOf(destinationFile.path), arrayOf(), MediaScanListener)
        return additionUri != null
    }

    /**
     * Builds a new array of twelve decoded column names on each access, and queryItems uses it as
     * its projection.
     */
    val projection: Array<String>
        get() {
            val list = ArrayList<String>().apply {
                add(StringCipher.decrypt(byteArrayOf(), 135))
                add(StringCipher.decrypt(byteArrayOf(), 154))
                add(StringDecoder.decode(byteArrayOf(), 95))
                add(StringDecoder.decode(byteArrayOf(), 152))
                add(StringCipher.decrypt(byteArrayOf(), 36))
                add(StringDecoder.decode(byteArrayOf(), 232))
                add(StringDecoder.decode(byteArrayOf(), 126))
                add(StringDecoder.decode(byteArrayOf(), 49))
                add(StringDecoder.decode(byteArrayOf(), 38))
                add(StringCipher.decrypt(byteArrayOf(), 255))
                add(StringDecoder.decode(byteArrayOf(), 127))
                add(StringCipher.decrypt(byteArrayOf(), 236))
            }
            return list.toTypedArray()
        }

    /**
     * Returns the rows from the given bucket that pass readItem and the filter below, in the
     * decoded sort order. A null cursor gives an empty list.
     */
    fun queryItems(context: Context, bucketId: String, offset: Int, limit: Int): MutableList<BucketItem> {
        val items = mutableListOf<BucketItem>()
        val cr = context.contentResolver
        val selection = StringDecoder.decode(byteArrayOf(), 126)
        val selectionArgs = arrayOf(bucketId)
        val sortOrder = StringDecoder.decode(byteArrayOf(), 24)
        val columns = projection
        val uri = imageContentUri

        try {
            val cursor: Cursor = cr.query(
                uri,
                columns,
                selection,
                selectionArgs,
                sortOrder
            ) ?: return items

            cursor.use { c ->
                c.moveToFirst()
                do {
                    val item = readItem(context, c)
                    // An item is kept only if its dateAdded is positive and at least one of its
                    // two mime-type checks is false. An item for which both checks are true is
                    // dropped.
                    if (item != null && (!item.hasSecondaryMimeType() || !item.hasPrimaryMimeType()) && item.dateAdded > 0) {
                        items.add(item)
                    }
                } while (c.moveToNext())
                if (!c.isClosed) {
                    c.close()
                }
            }
        } catch (e: Exception) {
            // Any exception is logged at debug level, and the items collected up to that point are
            // still returned.
            Log.d(StringDecoder.decode(byteArrayOf(), 88), "${StringCipher.decrypt(byteArrayOf(), 74)}${e.message}")
        }

        return items
    }


    companion object {
        init {
            // Runs the decryptor once on class load; the result is not used
            StringCipher.decrypt(byteArrayOf(), 17)
        }
    }
}
