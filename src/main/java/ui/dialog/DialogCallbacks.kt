/*
 * Forwards popup completion to the confirm callback and dismissal to the dismiss callback, each
 * with true; a null callback leaves that event unhandled.
 */
package ui.dialog

import app.media.model.ResultCallback
import app.ui.callback2.PopupCallback

internal class DialogCallbacks(private val confirmCallback: ResultCallback<Boolean>?, private val dismissCallback: ResultCallback<Boolean>?): PopupCallback {

    override fun onDismiss() {
        dismissCallback?.accept(true)
    }

    override fun onComplete() {
        confirmCallback?.accept(true)
    }
}
