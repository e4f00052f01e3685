/*
 * Implements ItemListener with an empty onItemsFound, so reported totals and items are ignored.
 */
package app.clean.fragment.action

import app.junk.scan2.ScanSession.ItemListener
import app.media.model.MediaItem

class SizeChangeListener : ItemListener {
    override fun onItemsFound(total: Long, source: List<MediaItem>?) {
        // nothing to do
    }

}
