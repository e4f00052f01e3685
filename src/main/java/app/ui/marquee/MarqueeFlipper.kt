/*
 * Resets a MarqueeView and starts it cycling through its messages. It clears the old views and
 * animations and shows the first message. With more than one message it loads the in and out
 * animations from the given resources, applies the view's duration when hasAnimDuration is set,
 * and starts flipping.
 */
package app.ui.marquee

import android.view.animation.AnimationUtils
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView
import StringDecryptor.StringDecryptor.StringDecoder

class MarqueeFlipper<T>(private val marquee: MarqueeView<T>, private val inAnimRes: Int, private val outAnimRes: Int) : Runnable {
    override fun run() {
        this.marquee.removeAllViews()
        this.marquee.clearAnimation()
        // A null or empty list throws instead of leaving the view blank.
        if (this.marquee.messages == null || this.marquee.messages.isEmpty()) {
            throw RuntimeException(StringDecoder.decode(ByteArray(0), 138))
        }
        this.marquee.index = 0
        val tv = this.marquee.obtainTextView(this.marquee.messages.get(0))
        this.marquee.addView(tv)
        // A single message stays static, with no animations loaded and no flipping.
        if (this.marquee.messages.size > 1) {
            val inAnim = AnimationUtils.loadAnimation(this.marquee.context, this.inAnimRes)
            if (this.marquee.hasAnimDuration) {
                inAnim.setDuration(this.marquee.animDuration.toLong())
            }
            this.marquee.setInAnimation(inAnim)
            val outAnim = AnimationUtils.loadAnimation(this.marquee.context, this.outAnimRes)
            if (this.marquee.hasAnimDuration) {
                outAnim.setDuration(this.marquee.animDuration.toLong())
            }
            this.marquee.setOutAnimation(outAnim)
            this.marquee.startFlipping()
        }
        // With one message, an in-animation set by an earlier run still receives the listener.
        if (this.marquee.inAnimation != null) {
            this.marquee.inAnimation!!.setAnimationListener(MarqueeAnimationListener(this.marquee))
        }
    }
}
