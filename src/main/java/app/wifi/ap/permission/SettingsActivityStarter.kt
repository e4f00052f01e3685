/*
 * Starts one fixed settings activity, named by explicit package and class, through the host
 * fragment and returns whether the launch completed without an exception.
 */
package app.wifi.ap.permission

import android.content.Context
import android.content.Intent
import app.codec.base64.Base64Decoder
import app.crypto.StringDecryptor

class SettingsActivityStarter(val host: WifiApHeaderFragment) : WifiApHeaderFragment.ActivityLauncher {

    override fun startActivity(context: Context): Boolean {
        val intent = Intent().apply {
            setClassName(StringDecryptor.decode(byteArrayOf(), 235), Base64Decoder.decode(byteArrayOf(), 72))
        }
        return try {
            host.startActivity(intent)
            true
        } catch (e: Exception) {
            // Failures become false instead of being rethrown.
            false
        }
    }

}
