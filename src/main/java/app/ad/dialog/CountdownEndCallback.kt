package app.ad.dialog

import android.view.View

/** The dialog's count-down tick: at the last of [count] ticks its close view shows. */
class CountdownEndCallback(private val dialog: PhraseWrongTipsDialog, private val count: Long) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        if (tick == count - 1) {
            dialog.binding.closeView.visibility = View.VISIBLE
        }
    }
}
