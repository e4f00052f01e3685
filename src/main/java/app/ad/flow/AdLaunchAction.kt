/*
 * Captures one dispatcher call as a no-argument function; invoking it forwards the activity,
 * position and config to AdActionDispatcher.dispatch.
 */
package app.ad.flow

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.parcel.model.ElementDescriptor

class AdLaunchAction(
    val ref: AdActionDispatcher,
    val activity: FragmentActivity,
    val view: View,
    val position: Int,
    val config: ElementDescriptor
) : () -> Unit {

    override fun invoke() {
        ref.dispatch(activity, position, config)
    }
}
