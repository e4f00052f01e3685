package com.mc.cpyr.lib_common.utils

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/** Flies [count] copies of a coin image from one view to another inside [root]; [onEnd] runs when the last one lands. */
object CoinFlyHelper {
    fun startFly(root: ViewGroup, from: ImageView, to: View, count: Int, onEnd: () -> Unit) {
        val start = IntArray(2).also { from.getLocationInWindow(it) }
        val end = IntArray(2).also { to.getLocationInWindow(it) }
        val origin = IntArray(2).also { root.getLocationInWindow(it) }
        repeat(count) { i ->
            val coin = ImageView(root.context).apply { setImageDrawable(from.drawable) }
            root.addView(coin, ViewGroup.LayoutParams(from.width, from.height))
            coin.x = (start[0] - origin[0]).toFloat()
            coin.y = (start[1] - origin[1]).toFloat()
            coin.animate().x((end[0] - origin[0]).toFloat()).y((end[1] - origin[1]).toFloat())
                .setStartDelay(i * 100L).setDuration(500L)
                .withEndAction {
                    root.removeView(coin)
                    if (i == count - 1) onEnd()
                }
        }
    }
}
