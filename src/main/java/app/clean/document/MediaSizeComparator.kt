/*
 * A comparator that orders media items by their size field.
 */
package app.clean.document

import app.media.model.MediaItem

class MediaSizeComparator : Comparator<MediaItem> {
    // Larger items come first
    override fun compare(left: MediaItem, right: MediaItem): Int {
        // The arguments are swapped, so sizes 900 and 300 give a negative result and 900 sorts
        // first.
        return compareValues(right.size, left.size)
    }

}
