/*
 * Asks GuideHelper to show a guide for the view in the presenter's coroutine scope, passing a
 * callback bound to this action, then returns true.
 */
package app.quavilor.guide

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.guide.GuideHelper

class GuideShowAction(
    val presenter: GuidePresenter,
    val view: View,
    val activity: FragmentActivity
) : Function0<Any>{
    override fun invoke(): Any {
        GuideHelper.showGuide(
            presenter.viewModelScope,
            view,
            GuideShowCallback(this)
        )
        return true
    }
}
