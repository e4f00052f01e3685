/*
 * Keeps a softly held ad host, gets the Context and Activity an ad needs from it, and mounts an ad
 * view into the host's parent container. Callers must set activityRef before use; once the
 * referent is cleared, every getter yields null and showView throws.
 */
package ad.listener.logging

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import app.ad.host.api.AdHost
import app.codec.base64.Base64Decoder
import app.host.api.activity.ActivityHost
import StringDecryptor.StringDecryptor.StringDecoder
import java.lang.ref.SoftReference

class AdViewContainer : ActivityHost {
    companion object {
        private val TAG: String = StringDecoder.decode(byteArrayOf(), 187)
    }

    /**
     * The soft reference lets the host be reclaimed under memory pressure, so any read may return
     * null even after assignment.
     */
    @JvmField
    var activityRef: SoftReference<AdHost>? = null
    fun getHolder(): AdHost? {
        return activityRef?.get()
    }

    val context: Context?
        get() {
            val host = getHolder()
            return host?.getActivity() ?: getHolder()?.getParent()?.context
        }

    override val activity: Activity?
        get() {
            var activity = getHolder()?.getActivity()
            if (activity == null) {
                val context = getHolder()?.getParent()?.context
                // Only one wrapper level is unwrapped, so a ContextWrapper around another wrapper
                // yields null.
                activity = if (context is Activity) context
                else if (context is ContextWrapper) {
                    val baseContext = context.baseContext
                    if (baseContext is Activity) baseContext
                    else null
                } else null
            }
            return activity
        }

    override fun showView(adView: View?, adInfo: String?) {
        if (adView == null) throw Exception(StringDecoder.decode(byteArrayOf(), 175) + adInfo + "]")
        val adParent = getHolder()?.getParent() ?: throw Exception(Base64Decoder.decode(byteArrayOf(), 128) + adInfo + "]")
        adParent.removeAllViews()
        adParent.addView(adView)
    }
}
