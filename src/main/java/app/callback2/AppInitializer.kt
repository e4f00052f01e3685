package app.callback2

import android.app.Application
import android.content.Context
import app.codec.base64.Base64Decoder
import app.ui.prefs.Preferences
import com.dn.vi.app.base.app.callback.IAppCallback
import support.decryptor.StringDecoder

class AppInitializer : IAppCallback {
    override val priority: Int
        get() = 0

    override fun O00ooo0O(application: Application) {
        val value = StringDecoder.decode(byteArrayOf(), 126)
        Preferences.getInstance().putValue(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 241), value)
    }

    override fun OooO0oo(application: Application, level: Int) {
    }

    override fun oOOoooOO(application: Application) {
    }

    override fun oooo00(application: Application, activity: Context) {
    }

    override fun oO0oOoOo(): Boolean {
        return false
    }

    override fun oo0oOo(application: Application) {
    }
}
