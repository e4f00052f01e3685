package app.sync.overlay

import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner as o0OoOoO0
import androidx.lifecycle.MutableLiveData as oO0oooo0

class OverlayAttachAction(
    @JvmField val lifecycleOwner: o0OoOoO0,
    @JvmField val listener: TransitionHelper.TransitionListener?,
    @JvmField val imageView: ImageView,
    @JvmField val startPoint: TransitionHelper.Bounds,
    @JvmField val endPoint: TransitionHelper.Bounds,
    @JvmField val container: ViewGroup,
    duration: Long,
) :
    Function1<oO0oooo0<*>, Unit> {
    override fun invoke(owner: oO0oooo0<*>) {
        owner.observe(lifecycleOwner, OverlayStateObserver<Any>(this))
    }
}
