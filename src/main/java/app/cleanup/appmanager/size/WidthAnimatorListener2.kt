/*
 * Applies each animated value as the search input's width and requests a layout pass, so the field
 * resizes frame by frame.
 */
package app.cleanup.appmanager.size

import android.animation.ValueAnimator
import app.manager.ui.AppManagerActivity

class WidthAnimatorListener2(
    private val owner: AppManagerActivity,
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val layoutParams = owner.searchInput.layoutParams
        // The cast requires an animator that produces Int values; a float animator would throw
        // ClassCastException here.
        layoutParams.width = animation.animatedValue as Int
        owner.searchInput.requestLayout()
    }
}
