/*
 * Waits five seconds, then swaps the fragment's banner for a Lottie animation anchored on the
 * current item view and bolds the phrase the view model finds.
 */
package app.phrase.ui.observer

import com.mc.cpyr.module_phrase.ui.PhraseFragment
import kotlinx.coroutines.delay
import app.sync.overlay.LottieParams

/**
 * 题项高亮刷新协程
 */
class PhraseRefreshLambda(private val fragment: PhraseFragment) {
    suspend fun run() {
        delay(5000)
        fragment.removeBannerView()
        // If there is no current item view, the old banner is still removed but nothing replaces
        // it.
        fragment.getCurrentItemView()?.let {

            val lottieParams = fragment.modelLazy.value
            fragment.bannerView =
                LottieParams.showAnimation(lottieParams, fragment.binding.container, it)
            fragment.viewModel.findPhrase()?.let { phrase ->
                phrase.bold = true
                // The phrase's priority is passed as the adapter position to refresh.
                fragment.itemAdapter?.notifyItemChanged(phrase.priority)
            }

        }
    }
}
