/*
 * Handles clicks in the popup scenes fragment. It reports a click event with the view model's
 * session parameters, then dismisses the popup through the view model using the host activity.
 */
package app.ad.flow2

import android.view.View
import app.ads.cache.EventBroadcaster
import com.tz.gg.zz.popup.ui.PopupScenesFragment

class PopupClickListener(
    @JvmField val fragment: PopupScenesFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (0xB6 xor bytes[0].toInt()).toByte()
        // 上报点击事件
        EventBroadcaster.dispatch(String(bytes, Charsets.UTF_8), fragment.viewModel.sessionParams)

        // requireActivity throws if the fragment is detached when the click arrives.
        with(fragment.viewModel) {
            val activity =    fragment.requireActivity()
            dismiss(activity)
        }
    }
}
