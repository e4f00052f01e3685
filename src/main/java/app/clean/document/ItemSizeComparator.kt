package app.clean.document

import app.media.model.MediaItem

// Larger items first.
class ItemSizeComparator : Comparator<MediaItem> {
    override fun compare(first: MediaItem, second: MediaItem): Int =
        Ooooo.oooo00.oooo00.ooO000o0.oooo00.ooO0O0Oo(second.size, first.size)
}
