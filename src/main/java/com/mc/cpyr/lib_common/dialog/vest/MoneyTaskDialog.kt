/*
 * Shows a reward-progress dialog. When the activity is created, it reads the current and target
 * amounts from the fragment arguments and logs an event. It then fills the money text, a line
 * giving the remaining gap and the target, an ad button and a progress view from those amounts.
 * The ad and close clicks go to listener objects that are handed this dialog. onStop cancels and
 * clears the progress view's animator.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.anim.zoom.animate as toggle
import com.mc.cpyr.lib_common.databinding.LibcommonDialogMoneyTaskBinding
import app.ad.dialog.BaseBindingDialogFragment
import app.di.AppComponentHolder
import app.di.ScreenUtils
import app.ads.cache.AppProxy
import app.ads.cache.EventBroadcaster
import app.ui.dialog.vest.action.MoneyTaskAdClickListener
import app.ui.dialog.vest.action.MoneyTaskCloseListener
import com.shield.strings.codec.impl.decodeAndDecrypt
import util.display.DisplayUtils
import StringDecryptor.StringDecryptor.StringDecoder
import java.util.Locale

@Route(path = "/libcommon/cornucopia/fm/video/dialog")
class MoneyTaskDialog : BaseBindingDialogFragment<ViewDataBinding>() {


    /**
     * Both amounts start at 0f and are replaced only when arguments exist; getFloat yields 0 for a
     * missing key.
     */
    private var currentMoney = DEFAULT_VALUE.toFloat()
    private var maxMoney = DEFAULT_VALUE.toFloat()
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return LibcommonDialogMoneyTaskBinding.inflate(inflater, container, false)
    }

    /**
     * This runs after the view exists, so the binding can be cast and filled here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.run {
            currentMoney = getFloat(decodeAndDecrypt(byteArrayOf(), 177))
            maxMoney = getFloat(decodeAndDecrypt(byteArrayOf(), 120))
        }

        EventBroadcaster.instance.log(decodeAndDecrypt(byteArrayOf(), 89))

        // subAmount is only a copy of the current amount, formatted with the default locale.
        var subAmount = currentMoney
        var sub = String.format(
            Locale.getDefault(),
            decodeAndDecrypt(byteArrayOf(), 185),
            subAmount
        )

        //放大并着色金额
        val moneyText = sub + ""
        val moneyColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 152))
        val moneySpan = SpannableString(moneyText)
        // A parsed value of 0 is fully transparent, and this check skips both spans in that case.
        if (moneyColor != 0) {
            // moneyText equals sub, so start is 0 and both spans cover the whole text; for
            // example, a five-character amount gets a 63dp size and the colour over 0..5.
            val start = moneyText.indexOf(sub)
            if (start >= 0) {
                moneySpan.setSpan(AbsoluteSizeSpan(63, true), start, start + sub.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                moneySpan.setSpan(ForegroundColorSpan(moneyColor), start, start + sub.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        (binding as LibcommonDialogMoneyTaskBinding).tvMoney.setText(moneySpan)

        // The gap is clamped at zero, so a max of 10 and a current of 12.5 give 0 rather than
        // -2.5.
        val maxSorceDiff = (maxMoney - currentMoney).let {
            if (it >= 0) it else 0f
        }
        sub = String.format(
            Locale.getDefault(),
            decodeAndDecrypt(byteArrayOf(), 110),
            maxSorceDiff
        )

        // toInt truncates, so a target of 9.9 is shown as 9.
        val maxText = maxMoney.toInt().toString()
        val txtDesc = sub + decodeAndDecrypt(
            byteArrayOf(),
            93
        ) + decodeAndDecrypt(
            byteArrayOf(),
            208
        ) + maxText + '\u5143'
        //着色差额和目标金额，找不到时停止
        val descColor = Color.parseColor(decodeAndDecrypt(byteArrayOf(), 47))
        val descSpan = SpannableString(txtDesc)
        if (descColor != 0) {
            // Each part is coloured at its first occurrence only, which can fall inside the gap
            // text when digits repeat. If a part is missing, the loop stops before colouring the
            // rest.
            for (part in arrayOf(sub, maxText)) {
                val start = txtDesc.indexOf(part)
                if (start < 0) {
                    break
                }
                descSpan.setSpan(ForegroundColorSpan(descColor), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        (binding as LibcommonDialogMoneyTaskBinding).tvDesc.setText(descSpan)

        var btnText = StringDecoder.decode(
            byteArrayOf(),
            81
        )
        // The extra suffix is added to the button text only while the app is not in the
        // foreground.
        if (!AppProxy.isAppForeground()) {
            btnText += decodeAndDecrypt(
                byteArrayOf(),
                196
            )
        }
        (binding as LibcommonDialogMoneyTaskBinding).btnAd.setText(btnText)
        (binding as LibcommonDialogMoneyTaskBinding).btnAd.setOnClickListener(MoneyTaskAdClickListener(this))
        //关闭
        (binding as LibcommonDialogMoneyTaskBinding).ivClose.setOnClickListener(MoneyTaskCloseListener(this))
        //摇晃广告按钮
        (binding as LibcommonDialogMoneyTaskBinding).btnAd.toggle(viewLifecycleOwner)
        (binding as LibcommonDialogMoneyTaskBinding).cashProgress.mMoney = currentMoney
        (binding as LibcommonDialogMoneyTaskBinding).cashProgress.mMax = (maxMoney).toInt()

    }

    /**
     * The animator is cancelled before it is cleared, so the running animation stops rather than
     * only losing its reference.
     */
    override fun onStop() {
        super.onStop()
        (binding as LibcommonDialogMoneyTaskBinding).cashProgress.animator?.cancel()
        (binding as LibcommonDialogMoneyTaskBinding).cashProgress.animator = null
    }


    /**
     * The height is the screen height minus 74dp in pixels; for example, a 2000px screen at
     * density 3 gives 2000 - 222 = 1778.
     */
    override fun getDialogHeight(): Int {
        return ScreenUtils.getScreenHeight() - DisplayUtils.dpToPx(AppComponentHolder.baseAppComponent
            .context(),
                74
            )
    }

    /**
     * The window background is fully transparent, so only the layout itself draws.
     */
    override fun getBackgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * This block runs once, when the companion is first loaded, and its decoded results are
         * discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 74)
            StringDecoder.decode(byteArrayOf(), 170)
            StringDecoder.decode(byteArrayOf(), 160)
        }
    }
}
