/*
 * Wires up the popup's close item once the popup's content view is ready. A tap tracks an event
 * and dismisses the popup. It then shows a confirmation dialog whose positive button exits through
 * ExitDialogClickListener and whose negative button does nothing. The dialog's title, message and
 * button labels come from two different decoders, each called with its own numeric argument.
 */
package app.ui.emptyscreen

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.battery.rx.LockScreenConfig
import app.cache.pages.R
import app.codec.base64.Base64Decoder
import com.tz.gg.zz.lock.v.popup.EasyPopup
import StringDecryptor.StringDecryptor.StringDecoder

class PopupInitializer(val fragment: EmptyScreenFragment) : EasyPopup.ContentViewListener {
    override fun onContentViewReady(popupView: View, popup: EasyPopup) {
        popupView.findViewById<View>(R.id.pw_item_close_cardscreen).setOnClickListener {
            val tracker = LockScreenConfig.newPrimaryRef()
            val bs = byteArrayOf()
            // undo the chained XOR encoding
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            // After the backward pass, the first byte is XORed with 175, and the bytes are then
            // read as UTF-8 for tracking.
            bs[0] = (175 xor bs[0].toInt()).toByte()
            tracker.track(String(bs, Charsets.UTF_8))
            // The popup is dismissed before the dialog is built, so the two never show at the same
            // time.
            popup.dismiss()
            // The Companion reference only scopes the let block; the builder uses the fragment
            // captured by this listener.
            EmptyScreenFragment.Companion
                .let {
                    // requireContext throws if the fragment is no longer attached. The AppCompat
                    // light alert theme styles the dialog.
                    AlertDialog.Builder(fragment.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert).apply {
                            setTitle(StringDecoder.decode(byteArrayOf(), 104)) }.apply { setMessage(Base64Decoder.decode(byteArrayOf(), 198)) }.apply {
                            setPositiveButton(StringDecoder.decode(byteArrayOf(), 3), ExitDialogClickListener(fragment)) }.apply {
                            setNegativeButton(StringDecoder.decode(byteArrayOf(), 18), NoOpClickListener) }.create()
                            .show()
                }
        }
    }
}
