/*
 * Handles the outcome of a permission request: a grant reports an event and calls back true, while
 * both denial paths store a preference flag, report an event and call back false. Only the plain
 * denial also opens a permission dialog on the given activity.
 */
package app.network.probe

import io.reactivex.rxjava3.functions.Consumer
import androidx.fragment.app.FragmentActivity
import app.storage2.PrefsHelper
import app.codec.base64.Base64Decoder
import app.grant.model.PermissionResult
import app.permission.dialog.PermissionDialogFragment
import app.report.store.ReportBridge
import oo0o00O0.oO0oOOoO.oooOOo0

class PermissionResultConsumer<T : Any>(private val clickCallback: (Boolean) -> Unit, private val activity: FragmentActivity) : Consumer<T> {
    override fun accept(obj: T) {
        // Any value that is not a PermissionResult throws ClassCastException here.
        val result = obj as PermissionResult?
        if (result!!.granted) {
            ReportBridge.instance.reportTimedEvent(
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 109), oooOOo0.oo0ooO0(byteArrayOf(), 78)
            )
            clickCallback.invoke(true)
        } else if (result.permanentlyDenied) {
            PrefsHelper.put(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 103), true)
            ReportBridge.instance.reportTimedEvent(oooOOo0.oo0ooO0(byteArrayOf(), 224), oooOOo0.oo0ooO0(byteArrayOf(), 241))
            clickCallback.invoke(false)
        } else {
            PrefsHelper.put(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 137), true)
            // The callback runs before the event is reported and the dialog is shown.
            clickCallback.invoke(false)
            ReportBridge.instance.reportTimedEvent(
                oooOOo0.oo0ooO0(byteArrayOf(), 162), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 93)
            )
            // The dialog is attached through the activity's support fragment manager, with the
            // activity's toString as the last argument.
            PermissionDialogFragment.newInstance(
                oooOOo0.oo0ooO0(byteArrayOf(), 28), oooOOo0.oo0ooO0(byteArrayOf(), 247)
            )
                .bindPermission(
                    activity.supportFragmentManager, oooOOo0.oo0ooO0(byteArrayOf(), 197), this.activity.toString()
                )
        }
    }
}
