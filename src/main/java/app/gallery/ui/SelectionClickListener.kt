/*
 * On click, tracks an event and opens a confirmation dialog over a copy of the host's visible
 * list, with a DeleteListCallback bound to that same copy.
 */
package app.gallery.ui

import android.view.View
import app.codec.base64.Base64Decoder
import app.tracking.EventTracker
import app.ixlalor.dialog.RecycledConfirmDialog
import recycled.go.RecycledGalleryActivity
import StringDecryptor.StringDecryptor.StringDecoder

class SelectionClickListener constructor(
    val host: RecycledGalleryActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val items = host.getVisibleList()
        EventTracker.track(StringDecoder.decode(byteArrayOf(), 136))
        // The copy keeps later changes to the host's visible list from altering what the dialog
        // and callback hold.
        ArrayList(items).let { list ->
            RecycledConfirmDialog().apply {
                updateItems(list, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 131))
                setListener(DeleteListCallback(list))
            }.show(host.supportFragmentManager, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 59))
        }
    }
}
