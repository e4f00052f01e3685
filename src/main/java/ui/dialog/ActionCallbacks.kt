/*
 * Adapts a popup's two events to optional boolean result callbacks: completion sends true to the
 * confirm callback, and dismissal sends true to the dismiss callback.
 */
package ui.dialog

import app.media.model.ResultCallback
import app.ui.callback2.PopupCallback

internal class ActionCallbacks: PopupCallback {

    private val confirmCallback: ResultCallback<Boolean>?
    private val dismissCallback: ResultCallback<Boolean>?

    override fun onDismiss() {
        dismissCallback?.accept(true)
    }

    override fun onComplete() {
        confirmCallback?.accept(true)
    }

    /**
     * Either callback may be null, and the matching event is then ignored.
     */
    constructor(confirmCallback: ResultCallback<Boolean>?, dismissCallback: ResultCallback<Boolean>?) {
        this.confirmCallback = confirmCallback
        this.dismissCallback = dismissCallback
    }
}
