package app.diagnostics

import android.app.KeyguardManager
import android.content.Context
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * Cihaz kilit ekranı durumunu döndüren yardımcı.
 *
 * [KeyguardManager.isKeyguardLocked] sonucunu döner; servis
 * alınamazsa `false` döner.
 */
internal object KeyguardChecker {
    fun isLocked(context: Context): Boolean =
        (context.getSystemService(StringDecoder.decode(byteArrayOf(), 226)) as? KeyguardManager)
            ?.isKeyguardLocked == true
}
