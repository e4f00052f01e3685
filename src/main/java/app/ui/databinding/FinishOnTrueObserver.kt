/*
 * Observer that finishes the given activity when SpanHelper.checkState accepts the received value
 * cast to Boolean?; a non-Boolean value throws ClassCastException.
 */
package app.ui.databinding

import androidx.lifecycle.Observer
import app.text.SpanHelper

class FinishOnTrueObserver<T>(val activity: BaseBindingActivity) : Observer<T> {
    override fun onChanged(value: T) {
        if (SpanHelper.checkState(byteArrayOf(), 39, value as Boolean?)) {
            activity.finish()
        }
    }
}
