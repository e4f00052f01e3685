package ui.dialog

import app.media.model.ResultCallback
import app.ui.callback2.PopupCallback

internal class ActionCallbacks: PopupCallback {

    private val confirmCallback: ResultCallback?
    private val dismissCallback: ResultCallback?

    override fun onDismiss() {
        dismissCallback?.accept(true)
    }

    override fun onComplete() {
        confirmCallback?.accept(true)
    }

    constructor(confirmCallback: ResultCallback?, dismissCallback: ResultCallback?) {
        this.confirmCallback = confirmCallback
        this.dismissCallback = dismissCallback
    }
}
