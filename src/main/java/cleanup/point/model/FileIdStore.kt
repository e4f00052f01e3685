package cleanup.point.model

import android.content.Context
import android.provider.MediaStore

object FileIdStore {

    // The media store id of the file at this path, or null when the store has none
    fun getFileId(context: Context, path: String): Long? {
        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            arrayOf(MediaStore.Files.FileColumns._ID),
            MediaStore.Files.FileColumns.DATA + "=?",
            arrayOf(path),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getLong(0)
        }
        return null
    }
}
