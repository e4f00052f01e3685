/*
 * This is a single shared item callback that accepts any media item and does nothing.
 */
package app.clean.document

import app.media.model.MediaItem

internal object ItemSelectAction : (MediaItem) -> Unit {
    override fun invoke(item: MediaItem) {
        // No action.
    }
}
