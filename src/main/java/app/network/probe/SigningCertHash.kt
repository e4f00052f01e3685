package app.network.probe

import android.content.pm.PackageManager
import androidx.annotation.RequiresApi
import app.context.getAppContext
import java.security.MessageDigest

/** The app's signing certificate as a SHA-256 hex digest; AppExceptionCheck compares it with the one the app ships with. */
object SigningCertHash {
    @RequiresApi(28)
    fun getSigningCertHash(): String {
        val context = getAppContext()
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        val cert = info.signingInfo?.apkContentsSigners?.firstOrNull()?.toByteArray() ?: return ""
        return MessageDigest.getInstance("SHA-256").digest(cert).joinToString("") { "%02x".format(it) }
    }
}
