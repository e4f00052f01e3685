/*
 * Makes the dialog's confirm button visible when this callback receives the last index of a run of
 * pageCount values.
 */
package app.ad.dialog

import android.view.View
import app.ad.module.libcommon.databinding.LibcommonFragmentLotteryRedPacketBinding as PageRevealView

/**
 * 마지막 카운트에 도달하면 뷰를 표시하는 콜백
 */
class LastPageRevealer(private val holder: RedPacketDialogFragment, private val pageCount: Long) : (Long?) -> Unit {
    override fun invoke(p: Long?) {
        // Indices are zero-based, so with pageCount 5 only p == 4 reveals the button; null is
        // ignored.
        if(p != null && p == pageCount - 1) {
            val binding = holder.binding as PageRevealView

            binding.confirmButton.visibility = View.VISIBLE
        }
    }
}
