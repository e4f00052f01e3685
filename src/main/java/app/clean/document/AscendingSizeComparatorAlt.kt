/*
 * Orders media items by duration, shortest first, using compareValues on that single field.
 */
package app.clean.document

import app.media.model.MediaItem
import java.util.Comparator

internal class AscendingSizeComparatorAlt : Comparator<MediaItem> {
    override fun compare(i1: MediaItem, i2: MediaItem): Int {
        return compareValues(i1.duration, i2.duration)
    }
}
