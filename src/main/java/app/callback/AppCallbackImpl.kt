/*
 * Writes four preference entries when the application is created and does nothing in any other
 * lifecycle hook. The keys and values are decoded at runtime by the decode calls.
 */
package app.callback

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import app.ui.prefs.Preferences
import common.util.codec.text.core.EncodedText
import StringDecryptor.StringDecryptor.StringDecoder

class AppCallbackImpl : IAppCallback {

    override fun getPriority(): Int {
        return 0
    }

    override fun onCreate(application: Application) {
        initStartUpMode(application)
    }

    private fun initStartUpMode(application: Application) {
        // The putValue calls are chained, so the four writes run in order within onCreate on the
        // calling thread.
        Preferences.getInstance()
            .putValue(EncodedText.decode(byteArrayOf(), 53), EncodedText.decode(byteArrayOf(), 74))
            .putValue(StringDecoder.decode(byteArrayOf(), 139), StringDecoder.decode(byteArrayOf(), 98))
            .putValue(EncodedText.decode(byteArrayOf(), 96), EncodedText.decode(byteArrayOf(), 67))
            .putValue(EncodedText.decode(byteArrayOf(), 235), EncodedText.decode(byteArrayOf(), 41))
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun attachBaseContext(application: Application, context: Context) {
    }
}
