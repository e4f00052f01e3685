/*
 * Casts each LiveData value to AnimationEvent, failing on other types, and writes its name into
 * the host's gold text only when isNamed() holds.
 */
package app.ui.goldcountdown

import app.animation.lifecycle.AnimationEvent
import androidx.lifecycle.Observer

class GoldObserver<T>(
    val host: GoldObserveLambda
) : Observer<T> {
    override fun onChanged(value: T) {
        val userInfo = value as AnimationEvent
        if (userInfo.isNamed()) {
            host.goldView.myselfGold.setText("${userInfo.name}")
        }
    }
}
