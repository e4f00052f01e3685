package core.base.kit.android.ui.hotspot

/** Requests left for the page that opens next, under a key. */
class HotspotController {
    val requests = HashMap<String, Any?>()

    companion object {
        val instance = HotspotController()
    }
}
