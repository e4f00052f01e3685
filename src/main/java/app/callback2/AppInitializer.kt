/*
 * On application creation, writes one decoded string value into Preferences under a decoded key.
 * It runs with priority 0 and not asynchronously, and every other lifecycle hook is left empty.
 */
package app.callback2

import android.app.Application
import android.content.Context
import app.codec.base64.Base64Decoder
import app.ui.prefs.Preferences
import com.dn.vi.app.base.app.callback.IAppCallback
import StringDecryptor.StringDecryptor.StringDecoder

class AppInitializer : IAppCallback {
    override fun getPriority(): Int
        = 0

    override fun onCreate(application: Application) {
        // Both key and value are decoded on each call, so every onCreate writes the same pair
        // again.
        val value = StringDecoder.decode(byteArrayOf(), 126)
        Preferences.getInstance().putValue(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 241), value)
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun attachBaseContext(application: Application, activity: Context) {
    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun onTerminate(application: Application) {
    }
}
