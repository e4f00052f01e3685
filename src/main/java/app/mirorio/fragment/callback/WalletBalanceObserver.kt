package app.mirorio.fragment.callback

import androidx.lifecycle.Observer
import app.animation.lifecycle.AnimationEvent
import app.mirorio.databinding.MirorioFragmentBinding
import common.core.util.ResourceCloser

/** Shows the event's value as the header toolbar's wallet balance, or 0 when it is missing or not a number. */
internal class WalletBalanceObserver<T>(private val viewModelHolder: ViewModelHolder) : Observer<T> {
    override fun onChanged(animation: T) {
        val event = animation as AnimationEvent

        if (event.isNamed()) {
            (viewModelHolder.fragment.binding as MirorioFragmentBinding).headerToolbar.apply {
                setWalletBalance((event.name?.let { ResourceCloser.IntOrder.parseFloatOrNull(it) } ?: 0f))
            }
        }
    }
}
