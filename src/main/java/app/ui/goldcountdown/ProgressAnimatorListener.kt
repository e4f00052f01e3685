/*
 * Moves a coin label along a two-part progress bar as a ValueAnimator runs, storing each frame's
 * Int progress and turning it into a pixel offset across both bars.
 */
package app.ui.goldcountdown

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

class ProgressAnimatorListener(val progressLayout: CashProgressLayout) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Int
        progressLayout.mProgress.set(progress)

        // 更新金币的位置
        val location = IntArray(2)
        progressLayout.binding.firstProgressBar.getLocationInWindow(location)
        // 进度 30 以内落在第一个进度条上，超出部分落在第二个进度条上
        val progressBarWidth = if (progress <= 30) {
            (progressLayout.binding.firstProgressBar.width.toFloat() / progressLayout.binding.firstProgressBar.max * progress).toInt()
        } else {
            // Past 30 the whole first bar counts, plus the second bar's share; e.g. first width
            // 300, second width 200 with max 70, progress 40: 300 + 200/70*10 = 328.
            progressLayout.binding.firstProgressBar.width +
                    (progressLayout.binding.secondProgressBar.width.toFloat() / progressLayout.binding.secondProgressBar.max * (progress - 30)).toInt()
        }
        val thumbX = progressBarWidth + location[0]
        val tvCoin = progressLayout.binding.tvCoin
        val layoutParams = tvCoin.layoutParams
        if (layoutParams != null && layoutParams is ConstraintLayout.LayoutParams) {
            // Half the label width is subtracted so the label's center, not its left edge, sits at
            // thumbX.
            layoutParams.marginStart = thumbX - progressLayout.binding.tvCoin.width / 2
            progressLayout.binding.tvCoin.layoutParams = layoutParams
        }
    }
}
