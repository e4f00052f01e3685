/*
 * Shows the amount won from a lottery red packet, which is passed in as a float argument.
 * onActivityCreated reads the amount, builds a label with a resized tail, wires both buttons,
 * passes the amount to goldView and starts a four-tick countdown on the close button.
 * onDestroyView disposes the countdown so it stops with the view.
 */
package app.ad.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ad.R
import app.ad.databinding.LotteryRedPacketSuccessBinding
import app.storage5.EventTracker
import StringDecryptor.StringDecryptor.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import oo0o00O0.oO0oOOoO.oooOOo0

/**
 * 抽奖红包领取成功弹窗
 */
class LotteryRedPacketSuccessDialog : BaseBindingDialogFragment<LotteryRedPacketSuccessBinding>() {

    /**
     * Created lazily in onActivityCreated and cleared in onDestroyView, so a recreated view gets a
     * fresh container; a disposed CompositeDisposable would immediately dispose anything added
     * later.
     */
    private var timerDisposable: CompositeDisposable? = null

    private var rewardAmount = 0f

    companion object Factory {

        init {
            // Decrypted at class load; the results are not used.
            oooOOo0.oo0ooO0(byteArrayOf(), 170)
            oooOOo0.oo0ooO0(byteArrayOf(), 78)
        }

        /**
         * Use instead of the constructor: the amount travels in the arguments bundle, not in a
         * field.
         */
        fun newInstance(amount: Float): LotteryRedPacketSuccessDialog {
            val bundle = Bundle()
            bundle.putFloat(oooOOo0.oo0ooO0(byteArrayOf(), 128), amount)

            val lotteryRedPacketSuccessDialog = LotteryRedPacketSuccessDialog()
            lotteryRedPacketSuccessDialog.arguments = bundle
            return lotteryRedPacketSuccessDialog
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LotteryRedPacketSuccessBinding {
        return LotteryRedPacketSuccessBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registers this fragment under the view-tree lifecycle owner tag on goldView, so
        // lifecycle owner lookups from that view find this fragment.
        binding.goldView.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this)
        EventTracker.trackLoad()

        // Falls back to 0 when there are no arguments or the key is missing.
        rewardAmount = arguments?.getFloat(oooOOo0.oo0ooO0(byteArrayOf(), 18), 0f) ?: 0f
        // For 1.5f this gives "+1.5元"; a whole amount such as 2f prints as "+2.0元" because
        // Float.toString keeps the decimal.
        val text = SpannableString("+" + rewardAmount + "元")
        val id = text.indexOf(StringDecoder.decodeAndDecrypt(byteArrayOf(), 0x65))

        // From the found index to the end, the text is drawn at 20dp; true marks the size as
        // density-independent.
        val size = AbsoluteSizeSpan(20, true)
        text.setSpan(size, id, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.amountText.text = text

        binding.closeButton.setOnClickListener(CancelClickListener(this))
        binding.actionButton.setOnClickListener(CloseClickListener(this))
        binding.goldView.setGoldNum(rewardAmount)

        if (timerDisposable == null) timerDisposable = CompositeDisposable()
        // interval(0, 1s) with take(4) emits 0, 1, 2 and 3, the first at once and the rest one
        // second apart. Ticks are timed on io and handled on the main thread because they touch
        // views.
        timerDisposable?.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(4L)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = {
                    // update countdown
                    binding.closeButton.apply {
                        // Shows 3, 2 and 1 for ticks 0 to 2. On tick 3 this would show 0, but the
                        // branch below clears the text, enables the button and sets the close
                        // icon.
                        this.text = ((4 - 1) - it).toString()
                        if (it == (4 - 1).toLong()) {
                            isEnabled = true
                            this.text = ""
                            setBackgroundResource(R.drawable.libcommon_lottery_red_packet_close_icon)
                        }
                    }
                })
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending ticks so none writes to the binding of a destroyed view.
        timerDisposable?.dispose()
        timerDisposable = null
    }
}
