/*
 * Starts one fixed activity, named by explicit package and class, through the host fragment and
 * reports success as a Boolean.
 */
package app.wifi.ap.permission

import android.content.Context
import android.content.Intent
import app.crypto.StringDecryptor

class FallbackActivityStarter(val host: WifiApHeaderFragment) : WifiApHeaderFragment.ActivityLauncher {

    override fun startActivity(context: Context): Boolean {
        val intent = Intent().apply {
            setClassName(StringDecryptor.decode(byteArrayOf(), 66), StringDecryptor.decode(byteArrayOf(), 133))
        }
        return try {
            host.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

}
