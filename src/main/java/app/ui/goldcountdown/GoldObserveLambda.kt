/*
 * Acts as a function that, given event LiveData, attaches a GoldObserver bound to lifecycleOwner;
 * the observer reaches goldView back through this object.
 */
package app.ui.goldcountdown

import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.animation.lifecycle.AnimationEvent

class GoldObserveLambda(
    val lifecycleOwner: LifecycleOwner,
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
