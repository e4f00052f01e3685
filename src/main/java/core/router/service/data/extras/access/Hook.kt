package core.router.service.data.extras.access

import core.base.kit.android.ui.hotspot.HotspotController

/** The request left under [key]. */
fun HotspotController.hook(key: String): Any? = requests[key]
