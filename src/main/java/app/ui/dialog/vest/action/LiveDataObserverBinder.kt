package app.ui.dialog.vest.action

import androidx.lifecycle.MutableLiveData
import app.animation.lifecycle.AnimationEvent
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

/**
 * Observes the given LiveData on the RedPacketDialog's view lifecycle with a BalanceTextObserver.
 */
class LiveDataObserverBinder(val dialog: RedPacketDialog) : (MutableLiveData<AnimationEvent?>) -> Unit {
    override fun invoke(liveData: MutableLiveData<AnimationEvent?>) {
        liveData.observe(dialog.viewLifecycleOwner, BalanceTextObserver(this))
    }
}
