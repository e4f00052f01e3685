package app.phrase.ui.observer

import app.sync.overlay.GoldFlyAnimator
import app.module.main.phrase.databinding.PhraseBinding
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import java.util.Objects
import oo0o00O0.ooOoOooO.oOoOoO00

class PhraseStateObserver<T>(val fragment: PhraseFragment) : oOoOoO00 {
    override fun onChanged(value: Any?) {
        Objects.requireNonNull(fragment)
        when (value as Int?) {
            1 -> {
                val item = fragment.getCurrentItemView()
                val binding = fragment.getBinding() as PhraseBinding
                GoldFlyAnimator.startFlyAnimations(
                    binding.flyContainer,
                    item,
                    binding.logger.getTargetView(),
                    5,
                    null
                )
            }

            2 -> {
                val binding = fragment.getBinding() as PhraseBinding
                GoldFlyAnimator.startFlyAnimations(
                    binding.flyContainer,
                    binding.rewardView,
                    binding.logger.getTargetView(),
                    5,
                    null
                )
            }
        }
    }
}
