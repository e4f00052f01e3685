/*
 * Requests Android runtime permissions through RxPermissions on a FragmentActivity and reports the
 * outcomes through two ResultCallback instances. The public requestPermissions returns early when
 * the array is empty, or when the app is in the foreground and a stored flag is set. Otherwise it
 * removes one special entry, requests a permission for it first, and then passes the remaining
 * permissions to the private overload. That overload logs an event and writes a boolean to the
 * key-value store for each outcome before calling back. requestWithRationale chains a rationale
 * dialog and a confirmation dialog, and RetryPermissionCallback can restart that chain.
 */
package app.permission.request

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import app.media.model.ResultCallback
import app.text.link.WelcomeConfirmDialog
import app.text.link.WelcomeDialogFragment
import app.base.log.ErrorLogger
import app.storage5.KeyValueStore as PermissionPrefs
import app.ads.cache.EventBroadcaster
import app.ads.cache.AppProxy
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import oo0o00O0.oO0oOOoO.oooOOo0

object PermissionRequester {
    val instance: PermissionRequester get() = this

    @JvmField
    var requestCode = 0

    init {
        oooOOo0.oo0ooO0(byteArrayOf(), 253)
    }

    fun logger() = ErrorLogger.scoped(oooOOo0.oo0ooO0(byteArrayOf(), 182))

    fun requestPermissions(
        activity: FragmentActivity,
        permissions: Array<String>,
        permissionCb: ResultCallback<Boolean>,
        permissionResultCallback: ResultCallback<Boolean>,
    ) {
        logger().trace(oooOOo0.oo0ooO0(byteArrayOf(), 100))
        // With nothing to request, success is reported without creating RxPermissions or touching
        // the store, and permissionCb is never called.
        if (permissions.isEmpty()) {
            permissionResultCallback.accept(true)
            return
        }
        val isForeground = AppProxy.isAppForeground()
        // Both conditions must hold. When the app is in the background, a set flag does not skip
        // the request, and a missing flag defaults to false.
        if (isForeground && PermissionPrefs.instance.getBoolean(
                oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 139), false
            )
        ) {
            EventBroadcaster.instance.log(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 172))
            permissionResultCallback.accept(true)
            return
        }
        val helper = RxPermissions(activity)
        // The marker entry is taken out of the list and requested on its own before the rest.
        var markerFound = false
        // The filter visits every entry, so duplicate marker entries are all dropped. For example,
        // [A, marker, B] becomes [A, B] with markerFound true.
        val filtered = permissions.filter { permission ->
            val isMarker = permission == oooOOo0.oo0ooO0(byteArrayOf(), 21)
            if (isMarker) {
                markerFound = true
            }
            !isMarker
        }.toTypedArray()
        EventBroadcaster.instance.log(oooOOo0.oo0ooO0(byteArrayOf(), 92))
        // permissionCb gets true when the marker was present and false otherwise. In the marker
        // case it fires only after that request ends, and an error still continues to the
        // remaining permissions.
        if (markerFound) {
            helper
                .request(oooOOo0.oo0ooO0(byteArrayOf(), 3))
                .doOnComplete {
                    permissionCb.accept(true)
                    requestPermissions(helper, filtered, permissionResultCallback)
                }
                .doOnError {
                    permissionCb.accept(true)
                    requestPermissions(helper, filtered, permissionResultCallback)
                }
                .subscribe()
        } else {
            permissionCb.accept(false)
            requestPermissions(helper, filtered, permissionResultCallback)
        }
    }

    private fun requestPermissions(
        helper: RxPermissions,
        filtered: Array<String>,
        permissionResultCallback: ResultCallback<Boolean>,
    ) {
        // This branch is reached when the input held only marker entries. It stores true and
        // reports success without a second RxPermissions request.
        if (filtered.isEmpty()) {
            EventBroadcaster.instance.log(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 143))
            PermissionPrefs.instance.putBoolean(
                oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 46),
                true
            )
            permissionResultCallback.accept(true)
            return
        }
        // The vararg request emits one Boolean that is true only if every listed permission was
        // granted. onNext stores true whatever that result is, while an error stores false and
        // reports false.
        helper
            .request(*filtered)
            .subscribeBy(onError = {
                EventBroadcaster.instance.log(oooOOo0.oo0ooO0(byteArrayOf(), 215))
                PermissionPrefs.instance.putBoolean(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 38), false)
                permissionResultCallback.accept(false)
            }, onNext = { result ->
                EventBroadcaster.instance.log(oooOOo0.oo0ooO0(byteArrayOf(), 234))
                PermissionPrefs.instance.putBoolean(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 21), true)
                permissionResultCallback.accept(result)
            })
    }

    // Shows the rationale dialog; any answer but the positive button leads to a confirmation dialog.
    fun requestWithRationale(activity: FragmentActivity, permissionCb: ResultCallback<Boolean>) {
        val dialog = WelcomeDialogFragment.newInstance()
        val fragmentManager = activity.supportFragmentManager
        dialog.showForResult(fragmentManager, oooOOo0.oo0ooO0(byteArrayOf(), 85))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { result ->
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    permissionCb.accept(true)
                } else {
                    val confirmDialog = WelcomeConfirmDialog.newInstance()
                    val confirmFragmentManager = activity.supportFragmentManager
                    confirmDialog.showForResult(
                        confirmFragmentManager, oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 76)
                    ).observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = RetryPermissionCallback(permissionCb, activity))
                }
            })
    }

    /**
     * The button meaning is inverted relative to the rationale dialog. A positive answer reports
     * false and reopens the rationale dialog, so permissionCb can receive several values over
     * repeated loops, while any other answer reports true and ends the chain.
     */
    private class RetryPermissionCallback(
        private val permissionCb: ResultCallback<Boolean>, private val activity: FragmentActivity
    ) : (Int) -> Unit {

        override fun invoke(result: Int) {
            if (result == DialogInterface.BUTTON_POSITIVE) {
                permissionCb.accept(false)
                requestWithRationale(activity, permissionCb)
            } else {
                permissionCb.accept(true)
            }
        }
    }
}
