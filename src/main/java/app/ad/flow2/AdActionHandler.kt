package app.ad.flow2

import androidx.fragment.app.FragmentActivity
import app.ad.model.AdEntry
import app.animation.lottie.text.decodeBytes
import app.kots.HotspotController
import app.media.model.ResultCallback
import app.text.SpanHelper
import app.ads.cache.EventBroadcaster
import app.battery.rx.LockScreenConfig

class AdActionHandler<T>(
        val owner: AuthViewModel,
        val activity: FragmentActivity
) : ResultCallback {
    override fun accept(t: Any?) {
        val entry = t as AdEntry
        val log = LockScreenConfig.newQuaternaryRef()
        // The bytes are decoded in place before being turned into text
        val bytes = ByteArray(0)
        bytes.decodeBytes(238)
        log.d("${AuthViewModel.logPrefix} ${bytes.toString(Charsets.UTF_8)}$entry")
        // Status is matched by ordinal
        when (entry.status.ordinal) {
            3 -> {
                val message = ByteArray(0)
                EventBroadcaster.post(
                        SpanHelper.decodeString(message, 61, message, Charsets.UTF_8),
                        owner.sessionParams
                )
            }

            4 -> {
                val message = ByteArray(0)
                EventBroadcaster.post(
                        SpanHelper.decodeString(message, 37, message, Charsets.UTF_8),
                        owner.sessionParams
                )
                (activity as? HotspotController)?.setLoading(false)
            }
             else -> Unit
        }
    }
}
