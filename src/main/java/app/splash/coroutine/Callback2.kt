/*
 * Turns ad load status updates into changes on the splash fragment by branching on the status
 * ordinal. Ordinal 3 gives the startup layout's root a white background and prepares its image.
 * Ordinal 4 sets the button observer to -1. Ordinals 6 and 7 set it to -3 or -2 and then start the
 * host's ad flow. Any other ordinal is ignored.
 */
package app.splash.coroutine

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.base.log.ErrorLogger
import app.codec.base64.Base64Decoder
import app.common.util.AppUtils
import app.ad.model.AdEntry
import ad.request.param.AdSlot
import app.media.model.ResultCallback
import app.splash.databinding.StartupLayout

class Callback2<T>(val host: SplashAdFragment) :
    ResultCallback<AdEntry<AdSlot>> {

    override fun accept(ad: AdEntry<AdSlot>) {
        // The status is logged only when logging level 1 is enabled.
        if (AppUtils.isLoggable(1)) {
            ErrorLogger.log(
                Base64Decoder.decodeAndDecrypt(ByteArray(0), 198) + ad.status
            )
        }
        // 按加载状态的序号分派
        when (ad.status.ordinal) {
            3 -> {
                // 白底背景
                val root = (host.layout as StartupLayout).view
                root.setBackgroundDrawable(ColorDrawable(Color.WHITE))

                val image =
                    (host.layout as StartupLayout).image
                AppUtils.setupImage(image)
            }
            4 -> {
                // Unlike ordinals 6 and 7, this branch does not start the ad flow.
                host.btnObserver.setValue(-1)
            }
            6 -> {
                host.btnObserver.setValue(-3)
                SplashAdFragment.startAdFlow(host)
            }
            7 -> {
                // This trace is written only at logging level 3, before the button value changes.
                if (AppUtils.isLoggable(3)) {
                    ErrorLogger.trace(
                        Base64Decoder.decodeAndDecrypt(ByteArray(0), 44)
                    )
                }

                host.btnObserver.setValue(-2)
                SplashAdFragment.startAdFlow(host)
            }
            else -> {}
        }
    }
}
