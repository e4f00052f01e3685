package app.ui.goldcountdown

import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import oo0o00O0.ooOoOooO.oO0oooo0
import oo0o00O0.ooOoOooO.oOoo0o_2

class GoldObserveLambda(
    val lifecycleOwner: oOoo0o_2,
    val goldView: MySelfGoldView,
    gold: Float
) : (oO0oooo0<Any?>) -> Unit {
    override operator fun invoke(data: oO0oooo0<Any?>) {
        data.oOo000o(
            lifecycleOwner,
            GoldObserver(this)
        )
    }
}
