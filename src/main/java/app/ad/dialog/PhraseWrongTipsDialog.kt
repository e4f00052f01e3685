package app.ad.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.concurrent.TimeUnit
import app.ad.callback.AdLoader
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.ad.databinding.GiftDialogBinding
import oo0o00O0.oO0oOOoO.oooOOo0

class PhraseWrongTipsDialog : BaseBindingDialogFragment() {
    @JvmField
    var countdownDisposable: Ooooo.oooo00.oooo00.O00ooo0O.oooo00? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GiftDialogBinding {
        return GiftDialogBinding.inflate(inflater, container, false)
    }

    companion object {
        init {
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 126)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val closeView = binding.closeView
        closeView.visibility = View.GONE
        if (countdownDisposable == null) {
            countdownDisposable = Ooooo.oooo00.oooo00.O00ooo0O.oooo00()
        }
        countdownDisposable?.let {
            // 每秒计时一次，共 4 次
            val countdown = Ooooo.oooo00.oooo00.oO0oOoOo.o00OoO0_2.o0OoOoO0(0L, 1L, TimeUnit.SECONDS)
                .ooooO0OO(4L)
                .oO0O0O(Ooooo.oooo00.oooo00.ooOOoo.oooo00.O00ooo0O_3)
                .ooOoO00O(Ooooo.oooo00.oooo00.oooo00.O00ooo0O.oO0oOoOo.oooo00())

            it.oO0oOoOo(Ooooo.oooo00.oooo00.OooO0oo.oooo00.oOo000o(countdown, null, null, CountdownEndCallback(this, 4), 3))
        }
        EventBroadcaster.dispatch(
            oooOOo0.oo0ooO0(byteArrayOf(), 221),
            Ooooo.oooo00.oooo00.ooO000o0.oooo00.oO00o0O0(
                oooOOo0.oo0ooO0(byteArrayOf(), 55) to Base64Decoder.decodeAndDecrypt(byteArrayOf(), 79)
            )
        )

        val adContainer = binding.adContainer
        AdLoader.showAd(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 109),
            adContainer = adContainer,
            lifecycleOwner = this
        ) {
            if (it.ordinal == 3) {
                EventBroadcaster.dispatch(
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 140),
                    Ooooo.oooo00.oooo00.ooO000o0.oooo00.oO00o0O0(
                        oooOOo0.oo0ooO0(byteArrayOf(), 157) to oooOOo0.oo0ooO0(byteArrayOf(), 182)
                    )
                )
            }
        }

        binding.confirmView.setOnClickListener {
            EventBroadcaster.dispatch(
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 96),
                Ooooo.oooo00.oooo00.ooO000o0.oooo00.oO00o0O0(
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 22) to Base64Decoder.decodeAndDecrypt(byteArrayOf(), 218)
                )
            )
            resultCode = -2
            dismissAllowingStateLoss()
        }
        closeView.setOnClickListener {
            EventBroadcaster.dispatch(
                oooOOo0.oo0ooO0(byteArrayOf(), 143),
                Ooooo.oooo00.oooo00.ooO000o0.oooo00.oO00o0O0(
                    oooOOo0.oo0ooO0(byteArrayOf(), 241) to Base64Decoder.decodeAndDecrypt(byteArrayOf(), 214)
                )
            )
            resultCode = -2
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdownDisposable?.O00ooo0O()
        countdownDisposable = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }
}
