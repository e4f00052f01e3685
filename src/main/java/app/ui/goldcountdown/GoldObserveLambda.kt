package app.ui.goldcountdown

import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import androidx.lifecycle.LifecycleOwner as oOoo0o_2
import androidx.lifecycle.MutableLiveData
import app.animation.lifecycle.AnimationEvent

class GoldObserveLambda(
    val lifecycleOwner: oOoo0o_2,
    val goldView: MySelfGoldView,
    gold: Float
) : (MutableLiveData<AnimationEvent?>) -> Unit {
    override operator fun invoke(data: MutableLiveData<AnimationEvent?>) {
        data.observe(
            lifecycleOwner,
            GoldObserver(this)
        )
    }
}
