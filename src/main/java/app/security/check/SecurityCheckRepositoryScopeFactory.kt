/*
 * Creates a new NetworkSecurityChecker per invoke, used as SecurityCheckRepository's lazy checker
 * initializer.
 */
package app.security.check

import app.security.check.data.model.impl.NetworkSecurityChecker

object SecurityCheckRepositoryScopeFactory : () -> NetworkSecurityChecker {
    override fun invoke(): NetworkSecurityChecker = NetworkSecurityChecker()
}
