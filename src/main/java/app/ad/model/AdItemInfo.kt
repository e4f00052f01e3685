/*
 * Holds one ad's display data, where constructor fields drive equality and the mutable properties
 * below are set afterwards.
 */
package app.ad.model

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.media.model.BiCallback

data class AdItemInfo(
    val slotId: Int,
    val title: String,
    val description: String,
    val adView: View,
    val priority: Int,
    val trackingUrls: List<String>?,
    val landingUrl: String,
    val ctaText: String,
    val icon: Bitmap?
) {
    /**
     * These body properties are left out of the generated equals, hashCode and toString, and copy
     * resets them to defaults.
     */
    var viewsByContainer: BiCallback<ViewGroup, List<View>>? = null
    var mode: Int = 0
    var clickListener: View.OnClickListener? = null
    var position: Int = 0
}
