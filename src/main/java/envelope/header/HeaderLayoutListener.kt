package envelope.header

import android.view.View
import app.core.common.di.component.holder.AppComponentHolder

class HeaderLayoutListener(val fragment: ReportHeaderFragment) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        fragment.getPresenter().removeGraph(fragment.graphView)
        val resources = AppComponentHolder.baseAppComponent.getApplication().resources
        fragment.graphView = fragment.getPresenter().createGraph(
            fragment.getBinding().headerLayout,
            fragment.getBinding().contentLayout,
            20,
            // -30dp in pixels
            (resources.displayMetrics.density * -30.0f + 0.5f).toInt(),
            100f
        )
    }
}
