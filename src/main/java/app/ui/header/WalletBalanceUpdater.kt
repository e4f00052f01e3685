/*
 * Writes each frame of a ValueAnimator into the wallet view's money text, formatted by
 * ScaleFormatter with the argument 2.
 */
package app.ui.header

import android.animation.ValueAnimator
import app.anim.zoom.ScaleFormatter
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView
import StringDecryptor.StringDecryptor.StringDecoder

class WalletBalanceUpdater(private val wallet: CommonUserWalletView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val value = valueAnimator.getAnimatedValue()
        if (value == null) {
            // A null animated value fails at once with NullPointerException.
            throw NullPointerException(StringDecoder.decode(ByteArray(0), 7))
        }
        // The cast assumes a float animator; any other value type throws ClassCastException.
        val animatedValue = value as Float
        this.wallet.binding.moneyText.setText(ScaleFormatter.format(animatedValue, 2))
    }
}
