package app.permission.rx

import android.app.Activity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import app.grant.model.PermissionResult
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Observable

/** Asks [activity]'s user for permissions; each [TRIGGER] that reaches a [PermissionTransformer] sets a request going. */
class PermissionRequester(private val activity: FragmentActivity) {

    fun request(permissions: Array<String>): Observable<PermissionResult> =
        RxPermissions(activity).request(*permissions).map { granted ->
            PermissionResult(granted, !granted && permissions.none { shouldExplain(activity, it) })
        }

    private fun shouldExplain(activity: Activity, permission: String) =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    companion object {
        @JvmField
        val TRIGGER = Any()
    }
}
