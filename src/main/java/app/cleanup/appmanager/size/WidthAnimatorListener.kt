/*
 * Sets each animated Int value as the search input's width, so the animator must produce Ints, as
 * ofInt does.
 */
package app.cleanup.appmanager.size

import android.animation.ValueAnimator
import app.manager.ui.AppManagerActivity

class WidthAnimatorListener constructor(private val view: AppManagerActivity):
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.searchInput.layoutParams.width = animation.animatedValue as Int
        // Changing layoutParams in place does not lay the view out again; requestLayout applies
        // the new width.
        view.searchInput.requestLayout()
    }
}
