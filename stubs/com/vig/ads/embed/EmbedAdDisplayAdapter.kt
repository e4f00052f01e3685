// Stand-in for the embed-ad SDK's display adapter (com.vig.ads.embed): hands a box to the app's renderer; pays nothing.
package com.vig.ads.embed

import android.view.ViewGroup
import java.io.Closeable
import java.lang.ref.WeakReference

class EmbedAdDisplayAdapter {

    enum class EmbedAdType { INNER_EMBED, BOTTOM_BOX }

    interface oooo00 {
        fun oooo00(container: ViewGroup, mmkv: Closeable?, adType: EmbedAdType)
    }

    var renderer: oooo00? = null
    var innerEmbedBox: WeakReference<ViewGroup>? = null
    var bottomBox: WeakReference<ViewGroup>? = null
    var jsBridge: Any? = null

    fun showAd(box: ViewGroup, adType: EmbedAdType) {
        renderer?.oooo00(box, null, adType)
    }
}
