/*
 * Each LiveState change first marks the host's timeout job as ready. On success, a banner ad loads
 * into the startup layout's root view, and Callback2 handles its status updates. On failure, the
 * button observer gets -3 and the ad flow starts.
 */
package app.splash.coroutine

import androidx.lifecycle.Observer
import app.codec.base64.Base64Decoder
import ad.action.Checks as AdViewLoader
import app.media.model.LiveState
import app.splash.databinding.StartupLayout

class LiveStateObserver constructor(val host: SplashAdFragment) :
    Observer<LiveState> {
    override fun onChanged(value: LiveState) {
        // compareAndSet only moves the flag from false to true, so later changes leave it set.
        host.adTimeoutJob.readyState.compareAndSet(false, true)

        if (value.isSuccess()) {
            val adUnit = Base64Decoder.decodeAndDecrypt(ByteArray(0), 17)
            val loader = AdViewLoader.getInstance()
            val container =
                (host.layout as StartupLayout).view
            val lifecycleOwner = host.viewLifecycleOwner
            loader.loadBannerAd(
                adUnit, container, lifecycleOwner,
                Callback2<Any?>(host)
            )
        } else {
            host.btnObserver.setValue(-3)
            SplashAdFragment.startAdFlow(host)
        }
    }
}
