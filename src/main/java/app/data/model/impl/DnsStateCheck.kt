/*
 * After a one-second suspend, returns HostProbe's same-address result unchanged.
 */
package app.data.model.impl

import app.network.probe.HostProbe
import kotlinx.coroutines.delay

object DnsStateCheck {
    internal suspend fun checkDnsState(): Boolean {
        delay(1000)

        return HostProbe.resolvesToSameAddresses()
    }

}
