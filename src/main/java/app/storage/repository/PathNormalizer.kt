/*
 * Opens the detail DAO lazily on first access, and cleans query results by Base64-decoding their
 * mode and extra fields.
 */
package app.storage.repository

import app.codec.base64.Base64Decoder
import com.vellafen.api.db.JunkDatabase
import model.entry.Detail
import StringDecryptor.StringDecryptor.StringDecoder

class PathNormalizer {
    val lazyDatabase by lazy { JunkDatabase.getInstance().detailDao() }

    // Decodes the stored mode and extra values in place and strips a marker from each
    fun normalizeList(items: List<Detail>?): List<Detail>? {
        // A null list is returned as null. Items are changed in place, so the caller's objects see
        // the new values, and null or empty fields are skipped.
        items?.forEach { item ->
            val currentMode = item.mode
            val currentExtra = item.extra

            if (!currentMode.isNullOrEmpty()) {
                val decoded = Base64Decoder.decode(currentMode)
                item.mode = decoded.replace(StringDecoder.decode(byteArrayOf(-68), 158), "")
            }
            if (!currentExtra.isNullOrEmpty()) {
                val decoded = Base64Decoder.decode(currentExtra)
                item.extra = decoded.replace(StringDecoder.decode(byteArrayOf(-80), 146), "")
            }
        }
        return items
    }
}
