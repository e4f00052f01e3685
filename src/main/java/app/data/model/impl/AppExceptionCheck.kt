/*
 * Compares the app's signing certificate hash with an expected value decoded at runtime, after
 * suspending for one second and logging the hash.
 */
package app.data.model.impl

import android.os.Build
import app.codec.base64.Base64Decoder
import app.network.probe.Logger
import app.network.probe.SigningCertHash
import kotlinx.coroutines.delay
import StringDecryptor.StringDecryptor.StringDecoder

object AppExceptionCheck {
    internal suspend fun checkAppException(): Boolean {
        delay(1000)
        // Only API 28 and above run the comparison; older versions skip straight to returning
        // true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val cert = SigningCertHash.getSigningCertHash()
            Logger.logDebug(
                StringDecoder.decode(byteArrayOf(), 49),
                StringDecoder.decode(byteArrayOf(), 12) + cert
            )
            Logger.logDebug(
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 96),
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 231)
            )
            return cert == StringDecoder.decode(byteArrayOf(), 34)
        }
        return true
    }

}
