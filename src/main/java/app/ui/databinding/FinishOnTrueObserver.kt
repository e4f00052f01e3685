package app.ui.databinding

import support.lifecycle.Observer
import common.util.SpanHelper

class FinishOnTrueObserver<T>(val activity: BaseBindingActivity<*, *>) : Observer<T> {
    override fun onChanged(value: T) {
        if (SpanHelper.checkState(byteArrayOf(), 39, value as Boolean?)) {
            activity.finish()
        }
    }
}
