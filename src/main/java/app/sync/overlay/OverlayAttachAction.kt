package app.sync.overlay

import android.view.ViewGroup
import android.widget.ImageView
import oo0o00O0.oO0oOoOo.ooOOooOO.o0OoOoO0
import oo0o00O0.ooOoOooO.oO0oooo0

class OverlayAttachAction(
    @JvmField val lifecycleOwner: o0OoOoO0,
    @JvmField val listener: TransitionHelper.FlyProgressCallback?,
    @JvmField val imageView: ImageView,
    @JvmField val startPoint: TransitionHelper.FlyRect,
    @JvmField val endPoint: TransitionHelper.FlyRect,
    @JvmField val container: ViewGroup,
    duration: Long,
) :
    Function1<oO0oooo0<*>, Unit> {
    override fun invoke(owner: oO0oooo0<*>) {
        owner.observe(lifecycleOwner, OverlayStateObserver<Any>(this))
    }
}
