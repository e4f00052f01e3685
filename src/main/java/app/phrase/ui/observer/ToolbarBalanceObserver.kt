package app.phrase.ui.observer

import com.mc.cpyr.module_phrase.ui.PhraseFragment
import androidx.lifecycle.Observer

/**
 * Shows each balance it observes as the wallet amount in the fragment's toolbar, reading the
 * binding on every change.
 */
class ToolbarBalanceObserver(private val fragment: PhraseFragment) : Observer<Float> {
    override fun onChanged(balance: Float) {
        val toolbar = fragment.binding.toolbar
        toolbar.setWalletBalance(balance)
    }
}
