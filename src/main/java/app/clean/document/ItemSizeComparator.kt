/*
 * Compares with the arguments swapped, so sizes 5 and 9 sort as 9, 5, and equal sizes give 0.
 */
package app.clean.document

import app.media.model.MediaItem

// Larger items first.
class ItemSizeComparator : Comparator<MediaItem> {
    override fun compare(first: MediaItem, second: MediaItem): Int =
        second.size.compareTo(first.size)
}
