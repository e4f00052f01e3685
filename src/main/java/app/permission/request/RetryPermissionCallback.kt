/*
 * Turns an activity result into a Boolean callback: RESULT_OK reports true, while anything else,
 * null included, retries through PermissionRequester until its shared counter reaches two.
 */
package app.permission.request

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.media.model.ResultCallback

internal class RetryPermissionCallback(
    private val callback: ResultCallback<Boolean>,
    private val activity: FragmentActivity
) : Function1<Int?, Unit> {
    override fun invoke(result: Int?) {
        if (result != null && result == Activity.RESULT_OK) {
            callback.accept(true)
        } else {
            val r = PermissionRequester.instance
            // The counter is shared state: from 0 one retry runs, and from 1 the request fails.
            r.requestCode++
            if (r.requestCode >= 2) {
                callback.accept(false)
            } else {
                r.requestWithRationale(activity, callback)
            }
        }
    }
}
