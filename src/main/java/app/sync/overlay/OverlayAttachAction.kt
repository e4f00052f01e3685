/*
 * Holds an image view, its start and end bounds, a container and an optional listener. When
 * invoked with LiveData, it subscribes an OverlayStateObserver under the lifecycle owner, so each
 * emitted animation event drives the overlay.
 */
package app.sync.overlay

import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class OverlayAttachAction(
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val listener: TransitionHelper.TransitionListener?,
    @JvmField val imageView: ImageView,
    @JvmField val startPoint: TransitionHelper.Bounds,
    @JvmField val endPoint: TransitionHelper.Bounds,
    @JvmField val container: ViewGroup,
    duration: Long,
) :
    Function1<MutableLiveData<*>, Unit> {
    override fun invoke(owner: MutableLiveData<*>) {
        owner.observe(lifecycleOwner, OverlayStateObserver<Any>(this))
    }
}
