/*
 * Shows a gift dialog pinned to the top of the screen, with an ad and a four-tick countdown. When
 * the activity is created, it hides the close view and starts a timer whose ticks go to
 * CountdownEndCallback. It also sends an event and asks AdLoader to show an ad in the binding's
 * container. Confirm and close taps each send their own event, set result -2 and dismiss.
 * onDestroyView disposes and clears countdownDisposable, so a recreated view builds a fresh one.
 */
package app.ad.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ad.callback.AdLoader
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.ad.databinding.GiftDialogBinding
import oo0o00O0.oO0oOOoO.oooOOo0

class PhraseWrongTipsDialog : BaseBindingDialogFragment<GiftDialogBinding>() {
    /**
     * Holds the countdown subscription; it is null before view setup and again after the view is
     * destroyed.
     */
    @JvmField
    var countdownDisposable: CompositeDisposable? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GiftDialogBinding {
        return GiftDialogBinding.inflate(inflater, container, false)
    }

    companion object {
        fun newInstance() = PhraseWrongTipsDialog()

        init {
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 126)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val closeView = binding.closeView
        closeView.visibility = View.GONE
        // Created lazily, so a second call before onDestroyView adds to the existing container.
        if (countdownDisposable == null) {
            countdownDisposable = CompositeDisposable()
        }
        countdownDisposable?.let {
            // 每秒计时一次，共 4 次
            val countdown = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(4L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            // Emits ticks 0, 1, 2 and 3 at 0 s, 1 s, 2 s and 3 s, then completes; they arrive on
            // the main thread.
            it.add(countdown.subscribeBy(onNext = CountdownEndCallback(this, 4)))
        }
        EventBroadcaster.dispatch(
            oooOOo0.oo0ooO0(byteArrayOf(), 221),
            mapOf(
                oooOOo0.oo0ooO0(byteArrayOf(), 55) to Base64Decoder.decodeAndDecrypt(byteArrayOf(), 79)
            )
        )

        val adContainer = binding.adContainer
        AdLoader.showAd(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 109),
            adContainer = adContainer,
            lifecycleOwner = this
        ) {
            // Only ordinal 3 sends an extra event; other ad results are ignored.
            if (it.ordinal == 3) {
                EventBroadcaster.dispatch(
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 140),
                    mapOf(
                        oooOOo0.oo0ooO0(byteArrayOf(), 157) to oooOOo0.oo0ooO0(byteArrayOf(), 182)
                    )
                )
            }
        }

        binding.confirmView.setOnClickListener {
            EventBroadcaster.dispatch(
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 96),
                mapOf(
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 22) to Base64Decoder.decodeAndDecrypt(byteArrayOf(), 218)
                )
            )
            resultCode = -2
            dismissAllowingStateLoss()
        }
        closeView.setOnClickListener {
            EventBroadcaster.dispatch(
                oooOOo0.oo0ooO0(byteArrayOf(), 143),
                mapOf(
                    oooOOo0.oo0ooO0(byteArrayOf(), 241) to Base64Decoder.decodeAndDecrypt(byteArrayOf(), 214)
                )
            )
            resultCode = -2
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops unfinished ticks. Nulling it matters because a disposed CompositeDisposable would
        // immediately dispose anything added later.
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists.
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }
}
