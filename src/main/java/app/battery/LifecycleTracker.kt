/*
 * Decides whether to launch an ad when the app comes back to the foreground, based on how long it
 * stayed away. onActivityStopped records when the app left the foreground, using
 * ProcessUtils.isAppForeground to tell a real background move from a switch between activities.
 * onActivityResumed reads that flag and timestamp, launches the ad through AdLauncher when the gap
 * is long enough, then clears the flag. AdStatusListener receives the ad's result and forwards
 * closes and errors to EventBroadcaster.
 */
package app.battery

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.about.ad.AdLauncher
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.diagnostics.AppLog
import app.diagnostics.ProcessUtils
import app.hotspot.LegacyHotspotController
import app.media.model.ResultCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import StringDecryptor.StringDecryptor.StringDecoder

class LifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Set by the first stop seen while the app is not in the foreground, and cleared on the next
     * resume.
     */
    var wasInBackground = false
    var backgroundStartTime: Long = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        val tag = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 98)
        AppLog.logInfo(tag, StringDecoder.decode(byteArrayOf(), 198) + wasInBackground + StringDecoder.decode(byteArrayOf(), 56) + (System.currentTimeMillis() - backgroundStartTime))

        if (wasInBackground) {
            val elapsed = System.currentTimeMillis() - backgroundStartTime
            // Only after more than 20 seconds in the background
            if (elapsed > 20000 && activity is FragmentActivity && activity is LegacyHotspotController) {
                showAdDialog(activity)
            }
        }
        // Cleared on every resume, so the next stop starts a fresh timing.
        wasInBackground = false
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // Later stops while already in the background keep the first timestamp. Stops while the
        // app is still in the foreground refresh it, but the flag stays false.
        if (!wasInBackground) {
            wasInBackground = !ProcessUtils.isAppForeground
            backgroundStartTime = System.currentTimeMillis()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    fun showAdDialog(act: FragmentActivity) {
        val tag = StringDecoder.decode(byteArrayOf(), 66)
        val message = StringDecoder.decode(byteArrayOf(), 154)
        AppLog.logInfo(tag, message)
        AdLauncher.loadAdDefault(act, StringDecoder.decode(byteArrayOf(), 64), AdStatusListener)
    }

    /**
     * A single object handles results for every ad launched here.
     */
    object AdStatusListener: ResultCallback<AdStatus> {
        override fun accept(t: AdStatus) {
            val it = t as AdStatus?
            val tag = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 163)
            val message = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 251) + it
            AppLog.logInfo(tag, message)
            // Any other status is only logged.
            when(it) {
                AdStatus.CLOSE -> EventBroadcaster.instance.log(StringDecoder.decode(byteArrayOf(), 111))
                AdStatus.ERROR -> EventBroadcaster.instance.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 110))
                else -> null
            }
        }
    }

    companion object {
        /**
         * Created on first access and shared by every caller.
         */
        val instance by lazy { LifecycleTracker() }

        init {
            StringDecoder.decode(byteArrayOf(), 34)
        }
    }
}
