/*
 * Starts an ad load with an AdStatusHandler when the times value is a nonzero multiple of four: 8
 * triggers it, while 0 or 6 returns early.
 */
package app.phrase.ui.observer

import androidx.lifecycle.Observer
import app.ad.callback.AdLoader
import StringDecryptor.StringDecryptor.StringDecoder
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/**
 * 次数为 4 的非零倍数时调用 AdLoader 的观察者
 */
class PhraseTipObserver(val fragment: PhraseFragment) : Observer<Int> {
    override fun onChanged(times: Int) {
        if (times != null && times == 0) {
            return
        }
        if (times!! % 4 != 0) {
            return
        }
        AdLoader.loadAd(
            StringDecoder.decode(byteArrayOf(), 163),
            fragment.childFragmentManager,
            AdStatusHandler(this)
        )
    }
}
