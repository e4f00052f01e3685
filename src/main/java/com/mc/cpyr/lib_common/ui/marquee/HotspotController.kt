package com.mc.cpyr.lib_common.ui.marquee

/** An item that MarqueeView can show: the text it scrolls for it. */
interface HotspotController {
    fun marqueeMessage(): CharSequence
}
