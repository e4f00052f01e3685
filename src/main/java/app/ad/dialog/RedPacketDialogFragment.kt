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

/**
 * Lottery red packet dialog showing a short countdown; the count comes from the arguments.
 */
class RedPacketDialogFragment : BaseBindingDialogFragment() {
    var count = 5

    var countdownDisposable: Ooooo.oooo00.oooo00.O00ooo0O.oooo00? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return LibcommonFragmentLotteryRedPacketBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventTracker.trackLoad()
        count = arguments?.getInt(StringCodec.decode(byteArrayOf(), 83), 5) ?: 5
        if (countdownDisposable == null) {
            countdownDisposable = Ooooo.oooo00.oooo00.O00ooo0O.oooo00()
        }
        // Ticks once per second, four times, delivered on the main thread
        countdownDisposable?.oO0oOoOo(
            Ooooo.oooo00.oooo00.OooO0oo.oooo00.oOo000o(
                Ooooo.oooo00.oooo00.oO0oOoOo.o00OoO0_2.o0OoOoO0(0L, 1L, TimeUnit.SECONDS)
                    .ooooO0OO(4L)
                    .oO0O0O(Ooooo.oooo00.oooo00.ooOOoo.oooo00.O00ooo0O_3)
                    .ooOoO00O(Ooooo.oooo00.oooo00.oooo00.O00ooo0O.oO0oOoOo.oooo00()),
                null,
                null,
                CountdownTick(this, 4L),
                3
            )
        )
        getBinding<LibcommonFragmentLotteryRedPacketBinding>().adStatusView.setOnClickListener(
            AdStatusClickListener(
                this,
            )
        )
        getBinding<LibcommonFragmentLotteryRedPacketBinding>().confirmButton.setOnClickListener(
            DismissClickListener(this)
        )
        var countdownText = StringDecryptor.decrypt(byteArrayOf(), 161) + count + ""
        if (!AppProxy.isAppForeground()) {
            val builder = StringBuilder()
            countdownText = SpanHelper.concat(byteArrayOf(), 196, builder, countdownText)
        }
        val spannableString = SpannableString(countdownText)
        var index = spannableString.indexOf(StringDecryptor.decrypt(byteArrayOf(), 66))
        spannableString.setSpan(AbsoluteSizeSpan(54, true), index + 1, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        getBinding<LibcommonFragmentLotteryRedPacketBinding>().messageView.text = spannableString
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdownDisposable?.O00ooo0O()
        countdownDisposable = null
    }

    companion object {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 178)
            StringCodec.decode(byteArrayOf(), 66)
        }

        fun newInstance(count: Int): RedPacketDialogFragment {
            val bundle = Bundle()
            bundle.putInt(StringCodec.decode(byteArrayOf(), 27), count)
            val fragment = RedPacketDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
