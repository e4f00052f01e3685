/*
 * Starts a fly animation into the toolbar's wallet view when an Int state arrives. A value of 1
 * starts it from the fragment's current item view. A value of 2 starts it from the reward view.
 * Any other value, including null, does nothing, and a value that is not an Int makes the cast
 * throw.
 */
package app.phrase.ui.observer

import app.sync.overlay.GoldFlyAnimator
import app.module.main.phrase.databinding.PhraseBinding
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import java.util.Objects
import androidx.lifecycle.Observer

class PhraseStateObserver<T>(val fragment: PhraseFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        Objects.requireNonNull(fragment)
        when (value as Int?) {
            1 -> {
                val item = fragment.getCurrentItemView()
                val binding = fragment.binding
                GoldFlyAnimator.startFlyAnimations(
                    binding.flyContainer,
                    item,
                    binding.toolbar.getUserWalletView(),
                    5,
                    null
                )
            }

            2 -> {
                val binding = fragment.binding
                GoldFlyAnimator.startFlyAnimations(
                    binding.flyContainer,
                    binding.rewardView,
                    binding.toolbar.getUserWalletView(),
                    5,
                    null
                )
            }
        }
    }
}
