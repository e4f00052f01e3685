/*
 * Expands the search box when it gains focus. A 400 ms ValueAnimator runs the input width from 120
 * to 333 dp. WidthAnimatorListener applies each frame's value. When the animation ends,
 * AnimationEndListener hides the middle layout and the search button and shows the close button.
 */
package app.cleanup.appmanager.size

import android.animation.ValueAnimator
import android.view.View
import app.di.AppComponentHolder
import app.text.SpanHelper
import app.manager.ui.AppManagerActivity

class SearchFocusListener constructor(private val anchorView: AppManagerActivity) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // This tests searchInput's own focus, not the hasFocus argument; when the input is not
        // focused nothing runs, and no shrinking animation starts here.
        if (anchorView.searchInput.isFocused) {
            val onAnimationEnd = {
                anchorView.middleLayout.visibility = View.GONE
                anchorView.searchButton.visibility = View.GONE
                anchorView.searchCloseButton.visibility = View.VISIBLE
            }
            // Widen the search input from 120 to 333 density-independent pixels
            val widths = IntArray(2)
            // Adding 0.5 before toInt rounds to the nearest pixel: at density 1.5, 120 dp gives
            // 180.5, so 180, and 333 dp gives exactly 500.
            widths[0] = (SpanHelper.displayMetrics(
                byteArrayOf(), 193, AppComponentHolder.baseAppComponent.appContext().resources
            ).density * 120.0f + 0.5f).toInt()
            widths[1] = (SpanHelper.displayMetrics(
                byteArrayOf(), 193, AppComponentHolder.baseAppComponent.appContext().resources
            ).density * 333.0f + 0.5f).toInt()
            val animator = ValueAnimator.ofInt(*widths).setDuration(400L)
            animator.addUpdateListener(WidthAnimatorListener(anchorView))
            animator.addListener(AnimationEndListener(onAnimationEnd))
            animator.start()
        }
    }
}
