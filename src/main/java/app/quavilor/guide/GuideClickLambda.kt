/*
 * Callback that shows a guide over the given view through GuideHelper. It passes a value derived
 * from the presenter and a GuideShowCallback that wraps this lambda.
 */
package app.quavilor.guide

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.guide.GuideHelper

class GuideClickLambda(
    val listener: GuidePresenter,
    val view: View,
    val activity: FragmentActivity
) : () -> Boolean {
    override fun invoke(): Boolean {
        GuideHelper.showGuide(
            oo0o0ooO.oooo00.oooo00.oO0oOoOo.O00ooo0O.ooOo0o0O(listener),
            view,
            GuideShowCallback(this)
        )
        // Reports true regardless of what showGuide does.
        return true
    }

}
