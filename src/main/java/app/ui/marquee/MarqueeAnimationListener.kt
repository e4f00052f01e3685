/*
 * Advances a MarqueeView to its next message each time its in-animation ends. It uses the running
 * flag to cancel an in-animation that starts while another is still marked running.
 */
package app.ui.marquee

import android.view.animation.Animation
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeAnimationListener<T>(private val marquee: MarqueeView<T>) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        if (this.marquee.running) {
            animation.cancel()
        }
        this.marquee.running = true
    }

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        this.marquee.index = this.marquee.index + 1
        // The index wraps around, so with 3 messages and index 2 the increment gives 3, which
        // resets to 0.
        if (this.marquee.index >= this.marquee.messages.size) {
            this.marquee.index = 0
        }
        val tv = this.marquee.obtainTextView(this.marquee.messages.get(this.marquee.index))
        // The view is added only when it has no parent, because adding a view that already has a
        // parent throws.
        if (tv.parent == null) {
            this.marquee.addView(tv)
        }
        this.marquee.running = false
    }
}
