/*
 * Restyles two text views of the fragment's clean binding on each emitted list: an empty list
 * sends both through SpanHelper calls, and a non-empty list makes both clickable and fully opaque.
 */
package app.clean.document

import androidx.lifecycle.Observer
import app.text.SpanHelper

/**
 * 列表状态观察者，根据列表是否为空切换两个文本按钮的状态
 */
class ListStateObserver<T : Any?>(@JvmField val binding: ImgCleanFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        // An emitted value that is not a List throws ClassCastException here.
        if ((value as List<*>).isEmpty()) {
            SpanHelper.setSolidColor(byteArrayOf(), 152, binding.cleanBinding.firstText, false)
            SpanHelper.setStrokeColor(byteArrayOf(), 241, binding.cleanBinding.firstText, 0.5f)
            SpanHelper.setSolidColor(byteArrayOf(), 58, binding.cleanBinding.secondText, false)
            SpanHelper.setStrokeColor(byteArrayOf(), 239, binding.cleanBinding.secondText, 0.5f)
        } else {
            // The empty branch never sets isClickable or alpha, so these values stay as last set.
            binding.cleanBinding.firstText.isClickable = true
            binding.cleanBinding.firstText.alpha = 1f
            binding.cleanBinding.secondText.isClickable = true
            binding.cleanBinding.secondText.alpha = 1f
        }
    }
}
