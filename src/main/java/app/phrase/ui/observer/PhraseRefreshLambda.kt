package app.phrase.ui.observer

import com.mc.cpyr.module_phrase.ui.PhraseFragment
import kotlinx.coroutines.delay

/**
 * 题项高亮刷新协程
 */
class PhraseRefreshLambda(private val fragment: PhraseFragment) {
    suspend fun run() {
        delay(5000)
        fragment.removeBannerView()
        fragment.currentItemView?.let {

            val lottieParams = fragment.modelLazy.value
            fragment.bannerView =
                lottieParams.showAnimation(fragment.binding.container, it)
            fragment.viewModel.findPhrase()?.let { phrase ->
                phrase.bold = true
                fragment.itemAdapter?.notifyItemChanged(phrase.priority)
            }

        }
    }
}
