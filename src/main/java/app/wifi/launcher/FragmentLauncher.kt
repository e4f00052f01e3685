/*
 * Shows a password dialog for a Wi-Fi entry, or a toast when the entry is null. launchFragment
 * returns false for null, and true after calling showForResult with the activity's fragment
 * manager and a decoded string. The dialog's result is subscribed to with an empty handler.
 */
package app.wifi.launcher

import androidx.fragment.app.FragmentActivity
import app.codec.base64.Base64Decoder
import app.network.model.WifiInfo2
import app.ui.common.ToastUtils
import app.wifi.dialog.WifiPasswordDialog
import StringDecryptor.StringDecryptor.StringDecoder

object FragmentLauncher {

    init {
        // The decoded value is not kept
        StringDecoder.decode(byteArrayOf(), 169)
    }

    fun launchFragment(activity: FragmentActivity, wifiInfo: WifiInfo2?): Boolean {
        return if (null == wifiInfo) {
            ToastUtils.showToast(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 182))
            false
        } else {
            WifiPasswordDialog.create(wifiInfo).showForResult(
                activity.supportFragmentManager,
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 120)
            ).subscribe {
            }
            true
        }
    }
}
