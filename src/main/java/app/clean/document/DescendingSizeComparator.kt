/*
 * Orders media items by duration, longest first, by swapping the arguments given to compareValues.
 */
package app.clean.document

import app.media.model.MediaItem
import java.util.Comparator

internal class DescendingSizeComparator : Comparator<MediaItem> {
    override fun compare(i1: MediaItem, i2: MediaItem): Int {
        return compareValues(i2.duration, i1.duration)
    }
}
