/*
 * Holds the stop flags shared with subclass scans and turns a Detail into a MediaItem.
 */
package app.storage.documents

import android.net.Uri
import app.media.model.MediaItem
import model.entry.Detail
import java.util.concurrent.atomic.AtomicBoolean

internal abstract class AppSizeTask : DocumentScanner {

    val running = AtomicBoolean(true)
    val cancelled = AtomicBoolean(false)

    /**
     * A null version or level becomes 0 and a null tag becomes an empty title; size, path and
     * priority pass through unchanged.
     */
    fun createItem(
        packageName: String, item: Detail, destination: String,
        totalSize: Long, priority: Int, uri: Uri?
    ): MediaItem = MediaItem(
        album = packageName,
        position = item.version ?: 0,
        total = item.level ?: 0,
        title = item.tag ?: "",
        artist = "",
        duration = 0,
        size = totalSize,
        uri = uri,
        path = destination,
        index = priority
    )
}
