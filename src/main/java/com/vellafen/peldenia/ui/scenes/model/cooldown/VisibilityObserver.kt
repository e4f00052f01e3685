/*
 * Shows the included text view when SpanHelper.checkBoolean accepts the observed value, else hides
 * the included root only while that text view is visible.
 */
package com.vellafen.peldenia.ui.scenes.model.cooldown

import android.view.View
import app.text.SpanHelper
import androidx.lifecycle.Observer

class VisibilityObserver<T>(@JvmField val binding: CoolDownFragment) :
    Observer<Any?> {
    override fun onChanged(enable: Any?) {
        // A non-null value that is not a Boolean throws ClassCastException here.
        if (SpanHelper.checkBoolean(byteArrayOf(), 139, enable as Boolean?)) {
            binding.binding.includedBinding.textView.visibility = View.VISIBLE
        } else {
            if (binding.binding.includedBinding.textView.visibility == View.VISIBLE) {
                binding.binding.includedBinding.root.visibility = View.INVISIBLE
            }
        }
    }
}
