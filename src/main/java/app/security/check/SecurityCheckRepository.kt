/*
 * Runs five checks in a fixed order on a lazily created NetworkSecurityChecker and reports true
 * only when every one passes.
 */
package app.security.check

import app.codec.text.decode.core.AsciiDecoder
import app.security.check.data.model.impl.NetworkSecurityChecker
import app.network.model.WifiInfo2

class SecurityCheckRepository {
    companion object {
        init {
            // Decoded once when the class loads; the result is not kept.
            AsciiDecoder.decode(byteArrayOf(), 192)
        }
    }

    /**
     * Built by SecurityCheckRepositoryScopeFactory on first use; later reads return that same
     * instance.
     */
    private val checker by lazy(SecurityCheckRepositoryScopeFactory)

    fun getScope() = checker
    /**
     * Stops at the first failing check, so later ones never run; for example, a failed VPN check
     * skips the debug and ARP checks.
     */
    suspend fun checkNetworkSecurity(net: WifiInfo2): Boolean {
        if (!checker.checkAppException()) {
            return false
        }
        if (!checker.checkSslAttack()) {
            return false
        }
        if (!checker.checkVpn()) {
            return false
        }
        if (!checker.checkDebug()) {
            return false
        }
        if (!checker.checkArpAttack()) {
            return false
        }
        return true
    }
}
