/*
 * Builds a MediaItem from one cursor row by reading three columns and setting a fixed bucket. It
 * then runs a second MediaStore video query filtered by the row's path and stores that query's row
 * count in mediaType. getProjection supplies the column set for the second query.
 */
package app.media.scan

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import StringDecryptor.StringDecryptor.StringDecoder
import app.codec.base64.Base64Decoder
import app.gallery.model.MediaItem
import app.text.SpanHelper

class VideoQuery {

    fun getProjection(): Array<String> {
        val projection = arrayOf(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 40),
            StringDecoder.decode(byteArrayOf(), 138),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 68)
        )
        return projection
    }

    /**
     * The cursor must already be positioned on a row that has all three columns looked up below.
     */
    fun readVideo(context: Context, cursor: Cursor): MediaItem {
        val item = MediaItem()
        val path = cursor.getString(
            cursor.getColumnIndex(
                Base64Decoder.decodeAndDecrypt(
                    byteArrayOf(),
                    133
                )
            )
        )
        val name = cursor.getString(
            cursor.getColumnIndex(
                StringDecoder.decode(
                    byteArrayOf(),
                    128
                )
            )
        )
        val base = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 102)
        val label = cursor.getString(
            cursor.getColumnIndex(
                StringDecoder.decode(
                    byteArrayOf(),
                    66
                )
            )
        )
        item.path = path
        item.name = name
        item.label = label
        item.bucket = StringDecoder.decode(byteArrayOf(), 111)
        val resolver = context.getContentResolver()
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = this.getProjection()
        // The selection text starts from base, and further decoded text is appended to it. path is
        // bound as its only argument.
        val builder = SpanHelper.newBuilder(base)
        // Stores the number of videos matching this entry's path
        resolver.query(uri, projection, SpanHelper.appendDecoded(byteArrayOf(2, 61), 63, builder), arrayOf(path), null)
            ?.use {
                // If the query returns null, this block is skipped and mediaType keeps its
                // default.
                item.mediaType = it.count
                if (!it.isClosed) {
                    it.close()
                }
            }
        return item
    }
}
