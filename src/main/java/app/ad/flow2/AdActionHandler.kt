/*
 * Takes an ad entry result, logs it after the owner's log prefix, then reacts to the entry's
 * status ordinal. Ordinals 3 and 4 each dispatch a decoded event name with the owner's
 * sessionParams through EventBroadcaster. Ordinal 4 also turns off loading on the activity. Every
 * other ordinal does nothing.
 */
package app.ad.flow2

import androidx.fragment.app.FragmentActivity
import app.ad.model.AdEntry
import app.animation.lottie.text.decodeBytes
import app.kots.host.KotsHost as HotspotController
import ad.request.param.AdSlot
import app.media.model.ResultCallback
import app.text.SpanHelper
import app.ads.cache.EventBroadcaster
import app.battery.rx.LockScreenConfig

/**
 * The owner supplies the log prefix and sessionParams, and the activity is used only for the
 * loading toggle.
 */
class AdActionHandler(
        val owner: AuthViewModel,
        val activity: FragmentActivity
) : ResultCallback<AdEntry<AdSlot>> {
    override fun accept(t: AdEntry<AdSlot>) {
        val entry = t
        val log = LockScreenConfig.newQuaternaryRef()
        // The bytes are decoded in place before being turned into text
        val bytes = ByteArray(0)
        decodeBytes(bytes, 238)
        // The entry is appended directly after the decoded text, so its string form ends the log
        // line.
        log.d("${AuthViewModel.logPrefix} ${bytes.toString(Charsets.UTF_8)}$entry")
        // Status is matched by ordinal
        when (entry.status.ordinal) {
            3 -> {
                val message = ByteArray(0)
                EventBroadcaster.dispatch(
                        SpanHelper.decodeString(message, 61, message, Charsets.UTF_8),
                        owner.sessionParams
                )
            }

            // Same dispatch as ordinal 3; the as? cast skips the loading step when the activity is
            // not a HotspotController.
            4 -> {
                val message = ByteArray(0)
                EventBroadcaster.dispatch(
                        SpanHelper.decodeString(message, 37, message, Charsets.UTF_8),
                        owner.sessionParams
                )
                (activity as? HotspotController)?.setShowLoading(false)
            }
             else -> Unit
        }
    }
}
