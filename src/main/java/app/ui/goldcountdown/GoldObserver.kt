package app.ui.goldcountdown

import app.animation.lifecycle.AnimationEvent
import oo0o00O0.ooOoOooO.oOoOoO00

class GoldObserver<T>(
    val host: GoldObserveLambda
) : oOoOoO00<T> {
    override fun onChanged(value: T) {
        val userInfo = value as AnimationEvent
        if (userInfo.getNamed()) {
            host.goldView.myselfGold.setText("${userInfo.name}")
        }
    }
}
