/*
 * Rebuilds the report header's graph once layout has happened. On the first layout change it
 * unregisters itself, removes the old graph view and asks the presenter to show a new one in the
 * binding's containers.
 */
package envelope.header

import android.view.View
import app.di.AppComponentHolder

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
        // Removing itself first makes this run once per registration, so later layout changes do
        // not rebuild the graph.
        v.removeOnLayoutChangeListener(this)
        fragment.getPresenter().removeFromParent(fragment.graphView)
        // The pixel offset uses app resources: at density 2.0, -30 * 2.0 + 0.5 = -59.5, which
        // truncates to -59.
        val resources = AppComponentHolder.baseAppComponent.application().resources
        fragment.graphView = fragment.getPresenter().showAt(
            fragment.getBinding().containerView,
            fragment.getBinding().overlayContainer,
            20,
            // -30dp in pixels
            (resources.displayMetrics.density * -30.0f + 0.5f).toInt(),
            100f
        )
    }
}
