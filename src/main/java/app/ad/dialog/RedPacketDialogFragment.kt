/*
 * Shows a lottery red packet dialog whose message holds the count from the arguments, with one
 * character after a marker enlarged to 54 dp. When the activity is created, it logs a load event,
 * starts a one-second timer handled by LastPageRevealer, and sets click listeners on the ad status
 * view and the confirm button. The timer lives in a CompositeDisposable that onDestroyView
 * disposes and clears, so each view lifetime gets a new one.
 */
package app.ad.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ad.module.libcommon.databinding.LibcommonFragmentLotteryRedPacketBinding
import app.storage5.EventTracker
import app.ads.cache.AppProxy
import app.codec.StringCodec
import app.text.SpanHelper
import app.crypto.StringDecryptor
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Lottery red packet dialog showing a short countdown; the count comes from the arguments.
 */
class RedPacketDialogFragment : BaseBindingDialogFragment<LibcommonFragmentLotteryRedPacketBinding>() {
    /**
     * Stays 5 when there are no arguments or the key is absent.
     */
    var count = 5

    var countdownDisposable: CompositeDisposable? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LibcommonFragmentLotteryRedPacketBinding {
        return LibcommonFragmentLotteryRedPacketBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventTracker.trackLoad()
        count = arguments?.getInt(StringCodec.decode(byteArrayOf(), 83), 5) ?: 5
        // A disposed CompositeDisposable disposes anything added to it later, so onDestroyView
        // sets this to null and a new one is made here.
        if (countdownDisposable == null) {
            countdownDisposable = CompositeDisposable()
        }
        // Ticks once per second, four times, delivered on the main thread
        countdownDisposable?.add(
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(4L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = LastPageRevealer(this, 4L))
        )
        binding.adStatusView.setOnClickListener(
            AdStatusClickListener(
                this,
            )
        )
        binding.confirmButton.setOnClickListener(
            DismissClickListener2(this)
        )
        // The count is appended after a decrypted prefix; the trailing empty string changes
        // nothing.
        var countdownText = StringDecryptor.decrypt(byteArrayOf(), 161) + count + ""
        // The text goes through SpanHelper.concat, with a new empty builder, only when the app is
        // not in the foreground.
        if (!AppProxy.isAppForeground()) {
            val builder = StringBuilder()
            countdownText = SpanHelper.concat(byteArrayOf(), 196, builder, countdownText)
        }
        val spannableString = SpannableString(countdownText)
        // If the marker is absent, indexOf returns -1 and the span falls on the first character.
        var index = spannableString.indexOf(StringDecryptor.decrypt(byteArrayOf(), 66))
        // Enlarges only the single character right after the marker; the true flag makes 54 a dp
        // size, not pixels.
        spannableString.setSpan(AbsoluteSizeSpan(54, true), index + 1, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.messageView.text = spannableString
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops the timer, so LastPageRevealer gets no ticks once the view is gone.
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    companion object {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 178)
            StringCodec.decode(byteArrayOf(), 66)
        }

        fun newInstance(count: Int): RedPacketDialogFragment {
            val bundle = Bundle()
            // The system keeps a fragment's arguments when it recreates the fragment, unlike
            // constructor parameters.
            bundle.putInt(StringCodec.decode(byteArrayOf(), 27), count)
            val fragment = RedPacketDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
