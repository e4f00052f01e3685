package app.lockscreen.news

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.tz.gg.zz.lock.v.popup.EasyPopup
import com.wcpandroidvce.pkctsapple.R

/** The charging screen's settings popup: its close item asks to confirm; [DialogConfirmListener] then closes the lock screen. */
class PopupViewListener internal constructor(private val fragment: ChargingFragment) : EasyPopup.ContentViewListener {
    override fun onContentViewReady(view: View, popup: EasyPopup) {
        view.findViewById<View>(R.id.pw_item_close_cardscreen).setOnClickListener {
            popup.dismiss()
            AlertDialog.Builder(fragment.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setPositiveButton(android.R.string.ok, DialogConfirmListener(fragment))
                .setNegativeButton(android.R.string.cancel, NoOpClickListener)
                .create()
                .show()
        }
    }
}
