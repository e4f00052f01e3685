package app.lockscreen.news

import android.content.DialogInterface

/**
 * Dialog click listener whose onClick ignores the click entirely.
 */
internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
