package ui.dialog

import app.media.model.ResultCallback
import app.ui.callback2.PopupCallback

internal class DialogCallbacks(private val confirmCallback: ResultCallback?, private val dismissCallback: ResultCallback?): PopupCallback {

    override fun onDismiss() {
        dismissCallback?.accept(true)
    }

    override fun onComplete() {
        confirmCallback?.accept(true)
    }
}
