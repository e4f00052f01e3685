/*
 * Groups a key, an anchor view and lists of visible and hidden views into a value whose equality,
 * hash and text form cover all four properties.
 */
package app.pages.model

import android.view.View
import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder

class ViewBundle(
    val key: String,
    val anchor: View,
    val visibleViews: List<View>,
    val hiddenViews: List<View>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewBundle) return false

        if (key != other.key) return false
        if (anchor != other.anchor) return false
        // List equality is element by element and order-sensitive, so the same views in a
        // different order make two bundles unequal.
        if (visibleViews != other.visibleViews) return false
        if (hiddenViews != other.hiddenViews) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the four hashes with the multiplier 31 in the same order equals checks them, so
        // equal bundles always hash equally.
        var result = key.hashCode()
        result = 31 * result + anchor.hashCode()
        result = 31 * result + visibleViews.hashCode()
        result = 31 * result + hiddenViews.hashCode()
        return result
    }

    override fun toString(): String {
        // Interleaves decoded label pieces with the key, anchor and both view lists, and closes
        // with ')'.
        return StringDecoder.decode(byteArrayOf(), 236) + key + StringDecoder.decode(byteArrayOf(), 211) + anchor + StringDecoder.decode(byteArrayOf(), 161) + visibleViews + Base64Decoder.decodeAndDecrypt(byteArrayOf(), 244) + hiddenViews + ")"
    }
}
