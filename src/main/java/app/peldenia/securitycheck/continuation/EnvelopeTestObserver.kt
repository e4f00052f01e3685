/*
 * Updates the envelope test screen on each observed nullable Boolean. When SpanHelper.evaluate
 * accepts the value, the view model is marked triggered and the status text is shown; otherwise
 * the status layout may be hidden.
 */
package app.peldenia.securitycheck.continuation

import androidx.lifecycle.Observer
import app.text.SpanHelper
import com.vellafen.peldenia.ui.scenes.model.envelopetest.EnvelopeTestFragment
import android.view.View

/**
 * 信封监听
 */
class EnvelopeTestObserver<T>(private val fragment: EnvelopeTestFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val isPlaying: Boolean? = o as Boolean?
        if (SpanHelper.evaluate(byteArrayOf(46, 90), 71, isPlaying)) {
            fragment.getViewModel().isTriggered = true
            EnvelopeTestFragment.getBinding(fragment).layoutStatus.tvStatus.visibility = View.VISIBLE
        } else if (EnvelopeTestFragment.getBinding(fragment).layoutStatus.tvStatus.visibility == View.VISIBLE) {
            EnvelopeTestFragment.getBinding(fragment).layoutStatus.root.visibility = View.INVISIBLE
        }
    }
}
