package app.data.model.impl

import app.media.config.LabelPair
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** The network check's device scan: looks for the devices that answer in the Wi-Fi network (the /24) of a host. */
class FileCheckScope {

    /**
     * Probes every address of [host]'s /24 network and hands each one that answers to [onFound] as
     * (address, host name), in address order. False when [host] is no IPv4 address, so nothing could be scanned.
     */
    suspend fun checkHost(host: String, onFound: (LabelPair) -> Unit): Boolean {
        val parts = host.split('.')
        if (parts.size != 4 || parts.any { it.toIntOrNull() !in 0..255 }) return false
        val prefix = parts.take(3).joinToString(".", postfix = ".")
        coroutineScope {
            (1..254).map { i ->
                async(Dispatchers.IO) {
                    InetAddress.getByName(prefix + i).takeIf { it.isReachable(1000) }
                }
            }.forEach { probe -> probe.await()?.let { onFound(LabelPair(it.hostAddress ?: "", it.hostName)) } }
        }
        return true
    }
}
