/*
 * An ActivityLauncher that asks the fragment to start an activity for a decoded intent action, and
 * reports false instead of throwing when that launch fails.
 */
package app.wifi.ap.permission

import android.content.Context
import android.content.Intent
import StringDecryptor.StringDecryptor.StringDecoder

class SettingsLauncher
    (
    val fragment: WifiApHeaderFragment,
) : WifiApHeaderFragment.ActivityLauncher {
    override fun startActivity(context: Context): Boolean {
        try {
            fragment.startActivity(Intent(StringDecoder.decode(
                byteArrayOf(), 30
            )))
            return true
        } catch (e: Exception) {
            return false
        }
    }
}
