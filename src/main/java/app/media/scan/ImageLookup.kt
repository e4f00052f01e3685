/*
 * Builds a MediaItem from the current row of a bucket cursor, then queries external image storage
 * with the projection getter, passing the row's path as the only selection argument, and stores
 * the number of matching rows in mediaType.
 */
package app.media.scan

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.gallery.model.MediaItem
import app.codec.base64.oooo00
import oo0o00O0.oO0oOOoO.oooOOo0

class ImageLookup {

     fun queryImage(context: Context,  cursorBucket: Cursor): MediaItem {

        val item = MediaItem()

        val path = cursorBucket.getString(cursorBucket.getColumnIndex(oooOOo0.oo0ooO0(byteArrayOf(), 6)))
        val bucketName = cursorBucket.getString(cursorBucket.getColumnIndex(oooo00.oooo00(byteArrayOf(), 135)))
        // Unlike the other three values, this string is not read from the cursor; it only feeds
        // the selection string built for the query below.
        val bucketNameEntry = oooo00.oooo00(byteArrayOf(), 157)
        val label = cursorBucket.getString(cursorBucket.getColumnIndex(oooo00.oooo00(byteArrayOf(), 218)))

        item.apply {
            this.path = path
            this.name = bucketName
            this.label = label
        }
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.o0Oo0oO0(byteArrayOf(), 131,
                oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.o0OOOoO0(bucketNameEntry)),
            arrayOf( path), null)?.use {
            // mediaType holds the row count, so three matching images give 3; if query returns
            // null, mediaType keeps whatever MediaItem() set.
            item.mediaType = it.count
            if(!it.isClosed){
                it.close()
            }
        }
        return item
    }

    /**
     * The getter builds a new four-element array on every access.
     */
    val projection: Array<String>
    get() {
        val tempList = ArrayList<String>()
        tempList.add(oooOOo0.oo0ooO0(byteArrayOf(), 8))
        tempList.add(oooOOo0.oo0ooO0(byteArrayOf(), 235))
        tempList.add(oooOOo0.oo0ooO0(byteArrayOf(), 227))
        tempList.add(oooo00.oooo00(byteArrayOf(), 188))

        return tempList.toTypedArray<String>()
    }
}
