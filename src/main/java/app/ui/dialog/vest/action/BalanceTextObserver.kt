package app.ui.dialog.vest.action

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.lifecycle.Observer
import app.animation.lifecycle.AnimationEvent
import app.crypto.StringDecryptor
import app.text.SpanHelper

/**
 * Observer that formats a balance string (e.g. "8.88元") into a SpannableString
 * with the number portion at 53dp size and colored, then sets it on the
 * RedPacketDialog amount TextView.
 */
class BalanceTextObserver<T>(private val binder: LiveDataObserverBinder) : Observer<T> {
    override fun onChanged(value: T) {
        val event = value as AnimationEvent
        if (event.isNamed()) {
            val dialog = binder.dialog
            val amountText = dialog.binding.moneyText

            // Build the span: number + "元", the number enlarged and colored
            val displayStr = SpanHelper.appendUnit(StringBuilder(), event.name, '元')
            val balance = event.name
            val parseColor = Color.parseColor(StringDecryptor.decode(byteArrayOf(), 177))
            val spannable = SpannableString(displayStr)
            if (balance != null && parseColor != 0) {
                val start = displayStr.indexOf(
                    balance,
                    0,
                    false
                )
                if (start >= 0) {
                    val end = start + balance.length
                    spannable.setSpan(
                        AbsoluteSizeSpan(53, true),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    SpanHelper.setColorSpan(
                        parseColor,
                        spannable,
                        start,
                        start + balance.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            amountText.text = spannable
        }
    }
}
