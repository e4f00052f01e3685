/*
 * Holds one menu entry's display and file data as an immutable value. Its helpers look up a stored
 * file id by key and read the on-disk size of filePath.
 */
package cleanup.point.model

import android.graphics.drawable.Drawable
import android.text.TextUtils
import app.context.getAppContext
import java.io.File
import java.util.UUID
import oo0o00O0.oO0oOOoO.oooOOo0

data class MenuItem(
    val key: String,
    val title: String,
    val icon: Drawable,
    val subtitle: String,
    val timestamp: Long,
    val modifiedTime: Long,
    val count: Long,
    val filePath: String,
    val selected: Boolean,
    val type: String?,
) {
    /**
     * Parsed once per instance; UUID.fromString throws IllegalArgumentException if the returned
     * string is not a valid UUID.
     */
    private val id: UUID = UUID.fromString(oooOOo0.oo0ooO0(byteArrayOf(), 69))

    fun queryFileId(): Long? {
        return FileIdStore.getFileId(getAppContext(), key)
    }

    /**
     * An empty path gives 0. File.length() also returns 0 for a missing file.
     */
    fun getFileSize(): Long {
        return if (TextUtils.isEmpty(filePath)) {
            0
        } else File(filePath).length()
    }

    override fun toString(): String {
        // Fields are joined with newlines; key and id are left out.
        return "${title}\n${icon}\n$subtitle\n$timestamp\n$modifiedTime\n$count\n" +
                "${filePath}$selected\n$type"
    }
}
