/*
 * Declares tethering-state lookup, hotspot preparation from a config, and stopping.
 */
package app.hotspot.control

abstract class HotspotController {
    abstract fun getTetheringState(): Int
    abstract fun prepareHotspot(config: ExtraHeaders.HotspotConfig): ExtraHeaders.HotspotConfig
    abstract fun stopHotspot()
}
