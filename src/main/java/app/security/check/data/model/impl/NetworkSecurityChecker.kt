package app.security.check.data.model.impl

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Debug
import app.context.getAppContext
import app.data.model.impl.AppExceptionCheck
import java.io.File

/** The checks of the security check's network task; each answers true when it finds nothing wrong. */
class NetworkSecurityChecker {

    /** The app is signed with the certificate it ships with. */
    suspend fun checkAppException(): Boolean = AppExceptionCheck.checkAppException()

    /** No proxy sits between the app and the servers it talks TLS to. */
    fun checkSslAttack(): Boolean = System.getProperty("http.proxyHost").isNullOrEmpty()

    /** The traffic does not go through a VPN. */
    fun checkVpn(): Boolean {
        val manager = getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return true
        return !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    /** No debugger is attached. */
    fun checkDebug(): Boolean = !Debug.isDebuggerConnected()

    /** No hardware address answers for two addresses in the ARP table (a spoofed gateway does). */
    fun checkArpAttack(): Boolean {
        val table = File("/proc/net/arp").takeIf { it.canRead() } ?: return true
        val macs = table.readLines().drop(1).mapNotNull { it.split(Regex("\\s+")).getOrNull(3) }
            .filter { it != "00:00:00:00:00:00" }
        return macs.size == macs.toSet().size
    }
}
