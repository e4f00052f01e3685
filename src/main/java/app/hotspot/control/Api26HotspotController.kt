package app.hotspot.control

import android.net.wifi.WifiManager

/** Android O and newer: the hotspot is the local-only one that WifiManager starts and its reservation holds. */
class Api26HotspotController : HotspotControlBase() {
    private var reservation: WifiManager.LocalOnlyHotspotReservation? = null

    override fun prepareHotspot(config: ExtraHeaders.HotspotConfig): ExtraHeaders.HotspotConfig {
        try {
            wifiManager().startLocalOnlyHotspot(object : WifiManager.LocalOnlyHotspotCallback() {
                override fun onStarted(r: WifiManager.LocalOnlyHotspotReservation) {
                    reservation = r
                }

                override fun onStopped() {
                    reservation = null
                }
            }, null)
        } catch (e: Exception) {
            ExtraHeaders.logger().logError(e, e.toString())
        }
        return config
    }

    override fun getTetheringState(): Int = if (reservation != null) 1 else 0

    override fun stopHotspot() {
        reservation?.close()
        reservation = null
    }
}
