package app.junk.scan2

import app.junk.scan2.ScanSession.Companion.deleteEntry
import app.media.model.MediaItem

/** Deletes the given items of a scan from the device. */
class RemovePageBlock(private val session: ScanSession, private val items: List<MediaItem>) {
    fun run() = items.forEach { session.deleteEntry(it) }
}
