/*
 * Reads media rows from the platform content provider into BucketItem lists, for one bucket or for
 * all buckets when the bucket id is the string form of Int.MIN_VALUE. One shared instance is
 * handed out through the companion's lazy holder. queryMediaItems reads the video content URI
 * through recordReader. loadMediaItems reads the image content URI and projection through query.
 * Both keep only rows with a positive dateAdded, and they return an empty or partial list instead
 * of throwing when the query fails.
 */
package app.gallery.ui

import android.content.Context
import android.util.Log
import app.codec.base64.Base64Decoder
import app.gallery.model.BucketItem
import app.media.scan.ImageLookup
import app.media.scan.MediaLibrary
import app.media.scan.VideoInserter
import app.media.scan.VideoQuery

class MediaLoader {

    /**
     * Supplies the image content URI, the projection and the per-row reader used by
     * loadMediaItems.
     */
    @JvmField
    var query = MediaLibrary()
    /**
     * Supplies the video content URI and the per-row reader used by queryMediaItems.
     */
    @JvmField
    var recordReader = VideoInserter()
    @JvmField
    var settings = ImageLookup()
    @JvmField
    var state = VideoQuery()

    companion object Holder {
        @JvmField
        val lazyInstance: Lazy<MediaLoader> = lazy(LazyThreadSafetyMode.NONE) { MediaLoader() }

        init {
            StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(), 50)
        }

        fun getInstance(): MediaLoader {
            return lazyInstance.value
        }
    }

    fun queryMediaItems(context: Context, bucketId: String, offset: Int, limit: Int): List<BucketItem> {
        val allMediaItems = ArrayList<BucketItem>()
        val contentResolver = context.applicationContext.contentResolver
        val selection: String?
        val selectionArgs: Array<String>?
        if (bucketId != Int.MIN_VALUE.toString()) {
            selection = StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(), 133)
            // The bucket id is passed as a selection argument instead of being placed in the
            // selection text.
            selectionArgs = arrayOf<String>(bucketId)
        } else {
            selection = null
            selectionArgs = null
        }
        val projection = arrayOf<String>(
            StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(), 15),
            (Base64Decoder.decodeAndDecrypt(byteArrayOf(), 25)),
            (Base64Decoder.decodeAndDecrypt(byteArrayOf(), 129)),
            (Base64Decoder.decodeAndDecrypt(byteArrayOf(), 5)),
            (Base64Decoder.decodeAndDecrypt(byteArrayOf(), 10)),
            (Base64Decoder.decodeAndDecrypt(byteArrayOf(), 247)),
            (Base64Decoder.decodeAndDecrypt(byteArrayOf(), 66)),
            StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(), 243),
            (Base64Decoder.decodeAndDecrypt(byteArrayOf(), 52))
        )
        val sortOrder = (Base64Decoder.decodeAndDecrypt(byteArrayOf(), 64))
        val videoUri = recordReader.getVideoContentUri()
        try {
            // use closes the cursor when the block ends, exceptions included. A null cursor skips
            // the block and leaves the list empty.
            contentResolver.query(videoUri, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
                cursor.moveToFirst()
                do {
                    val item = recordReader.fromCursor(context, cursor)
                    // A row is kept only when its item reports itself as video or image and has a
                    // positive dateAdded, which drops entries with no valid add time.
                    if ((item.isVideo() || item.isImage()) && item.dateAdded > 0) {
                        allMediaItems.add(item)
                    }
                } while (cursor.moveToNext())
                if (!cursor.isClosed) {
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            // A failure in the query or while reading rows is logged with its message, and the
            // items collected up to that point are returned.
            android.util.Log.d((Base64Decoder.decodeAndDecrypt(byteArrayOf(), 40)), (StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(), 211)) + e.message)
        }
        return allMediaItems
    }

    fun loadMediaItems(context: Context, bucketId: String, offset: Int, limit: Int): List<BucketItem> {
        val allMediaItems = mutableListOf<BucketItem>()
        val queryUri = query.imageContentUri
        val projection = query.projection

        val selection = StringBuilder()
        val selectionArgs = mutableListOf<String>()

        // Uses the same all-buckets value as queryMediaItems. For all buckets, the selection stays
        // empty and is sent as null below.
        if (bucketId != Int.MIN_VALUE.toString()) {
            val bucketSelection = StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(), 165)
            selection.append(bucketSelection)
            selectionArgs.add(bucketId)
        }

        val sortOrder = (Base64Decoder.decodeAndDecrypt(byteArrayOf(), 233))

        try {
            val resolver = context.applicationContext.contentResolver
            // Empty selection text and argument lists are sent as null, so the provider applies no
            // filter.
            val cursor = resolver.query(queryUri, projection, if (selection.isNotEmpty()) selection.toString() else null, if (selectionArgs.isNotEmpty()) selectionArgs.toTypedArray() else null, sortOrder)

            cursor?.let {
                // The cursor starts before the first row, so moveToNext visits every row, and an
                // empty cursor just skips the loop.
                while (it.moveToNext()) {
                    val item = query.readItem(context, it)
                    // readItem can return null for a row it cannot map, and such rows are skipped.
                    item?.let { bucketItem ->
                        if (!bucketItem.isVideo() || !bucketItem.isImage()) {
                            // Items without a positive add time are left out.
                            if (bucketItem.dateAdded > 0) {
                                allMediaItems.add(bucketItem)
                            }
                        }
                    }
                }
                it.close()
            }
        } catch (e: Exception) {
            android.util.Log.d((Base64Decoder.decodeAndDecrypt(byteArrayOf(), 183)), (Base64Decoder.decodeAndDecrypt(byteArrayOf(), 178)) + e.message)
        }

        return allMediaItems
    }

}
