/*
 * Shows a withdrawal dialog built from its fragment arguments: a current amount and a maximum.
 * onActivityCreated reads both into the money fields, then builds a title with the maximum's whole
 * part enlarged and coloured, and a description that ends with the host app's label. It picks the
 * confirm label by comparing the two amounts, then sets the click listeners and the progress bar.
 * The dialog's width comes from the screen width, and it sits on a transparent background.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route

import app.di.AppComponentHolder
import app.common.display.FlowAction
import app.anim.zoom.animate
import app.module.shared.common.binding.WithdrawCashBinding
import app.ad.dialog.BaseBindingDialogFragment
import app.ui.dialog.vest.action.WithdrawCashCloseListener
import app.ui.dialog.vest.action.WithdrawCashCopyListener
import app.ads.cache.EventBroadcaster
import StringDecryptor.StringDecryptor.StringDecoder
import app.text.SpanHelper

import app.crypto.StringDecryptor

import util.display.DisplayUtils

/**
 * 提现
 */
@Route(path = "/cornucopia/fmt/withdraw")
class WithdrawCashDialog : BaseBindingDialogFragment<WithdrawCashBinding>() {

    /**
     * Current amount. It stays 0 when no arguments are set or the key is missing, because getFloat
     * then returns 0f. It drives both the confirm label and moneyBar.
     */
    var money: Float = 0f
    var maxMoney: Float = 0f

    companion object {
        const val ZERO = 0

        init {
            StringDecryptor.decrypt(byteArrayOf(), 193)
            StringDecoder.decode(byteArrayOf(), 108)
            StringDecoder.decode(byteArrayOf(), 99)
        }
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WithdrawCashBinding {
        return WithdrawCashBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBroadcaster.instance.log(StringDecryptor.decrypt(byteArrayOf(), 97))
        arguments?.let {
            money = it.getFloat(StringDecoder.decode(byteArrayOf(), 170))
            maxMoney = it.getFloat(StringDecryptor.decrypt(byteArrayOf(), 92))
        }
        // The fraction is dropped, so 29.9 becomes "29". The same text is then searched for in the
        // title below.
        val moneyText = maxMoney.toInt().toString()
        val builder = StringBuilder()
        SpanHelper.appendDecoded(byteArrayOf(), 7, builder, moneyText)
        val titleText = SpanHelper.buildDecoded(byteArrayOf(), 107, builder)
        val color = Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 28))
        val titleStr = SpannableString(titleText)
        // Enlarge and colour the amount inside the title
        if (color != 0) {
            // Only the first match is styled. If the decoded title lacks the amount, indexOf gives
            // -1 and no span is set. If "29" is found at index 4, the spans cover 4 to 6.
            val start = titleText.indexOf(moneyText)
            if (start >= 0) {
                // The size 63 is read as dip because the second argument is true. Flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not styled.
                titleStr.setSpan(AbsoluteSizeSpan(63, true), start, start + moneyText.length, 33)
                SpanHelper.setColorSpan(color, titleStr, start, start + moneyText.length, 33)
            }
        }

        binding.moneyText.text = titleStr

        val descBuilder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 244))
        // Label of the host app, empty if it can't be read
        val appName = try {
            // If labelRes is 0, which happens when the label is plain text rather than a resource,
            // getString throws. The catch then turns that into an empty name.
            val packageManager = AppComponentHolder.baseAppComponent.context().packageManager
            val packageInfo = packageManager.getPackageInfo(
                AppComponentHolder.baseAppComponent.context().packageName, 0
            )
            val labelRes = packageInfo.applicationInfo.labelRes
            AppComponentHolder.baseAppComponent.context().resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val descStr = SpanHelper.buildDecoded(byteArrayOf(), 93, descBuilder.append(appName))
        binding.descText.text = descStr

        // Equal amounts count as reached, so money 30 with a maximum of 30 takes the first label.
        if (money >= maxMoney) {
            binding.confirmButton.text = StringDecryptor.decrypt(byteArrayOf(), 184)
        } else {
            binding.confirmButton.text = StringDecryptor.decrypt(byteArrayOf(), 74)
        }
        binding.confirmButton.let {
            it.animate(this)
        }
        binding.confirmButton.setOnClickListener(WithdrawCashCopyListener(this))
        binding.closeView.setOnClickListener(WithdrawCashCloseListener(this))
        // moneyBar gets the raw float amount but an integer maximum, so a maximum of 29.9 is
        // passed as 29.
        binding.moneyBar.mMoney = money
        binding.moneyBar.mMax = maxMoney.toInt()
    }


    override fun getDialogWidth(): Int {
        // The width is the screen width less a margin of 74 passed through DisplayUtils for the
        // app context.
        return FlowAction.screenWidth() - DisplayUtils.dpToPx(AppComponentHolder.baseAppComponent.context(), 74)
    }

    override fun getBackgroundDrawable(): Drawable {
        // Transparent, so only the layout's own drawing shows around the content.
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
