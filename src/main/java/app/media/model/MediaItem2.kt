/*
 * Describes one media track by id, title, duration, artist, album and artwork Uri. As a data class
 * it gets generated equals, hashCode, copy and component functions over all six properties, but
 * toString is written by hand.
 */
package app.media.model

import android.net.Uri
import app.common.format.builder.ToStringHelper
import StringDecryptor.StringDecryptor.StringDecoder
import app.util.cipher.StringCipher

data class MediaItem2(
    val id: Long = 0L,
    val title: String = String(),
    val duration: Long = 0L,
    var artist: String = String(),
    var album: String = String(),
    var artworkUri: Uri? = null
) {
    /**
     * Appends each property after a decoded label, then passes the builder to
     * ToStringHelper.appendDecodedAndBuild, which returns the final string.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 169)).append(id)
            .append(StringDecoder.decode(byteArrayOf(), 37)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 75)).append(duration)
            .append(StringDecoder.decode(byteArrayOf(), 13)).append(artist)
            .append(StringDecoder.decode(byteArrayOf(), 232)).append(album)
            .append(StringCipher.decode(byteArrayOf(), 167))
            .append(artworkUri)
        return ToStringHelper.appendDecodedAndBuild(byteArrayOf(68), 109, builder)
    }
}
