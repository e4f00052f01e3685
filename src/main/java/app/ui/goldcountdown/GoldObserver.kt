package app.ui.goldcountdown

import app.animation.lifecycle.AnimationEvent
import androidx.lifecycle.Observer as oOoOoO00

class GoldObserver<T>(
    val host: GoldObserveLambda
) : oOoOoO00<T> {
    override fun onChanged(value: T) {
        val userInfo = value as AnimationEvent
        if (userInfo.isNamed()) {
            host.goldView.myselfGold.setText("${userInfo.name}")
        }
    }
}
