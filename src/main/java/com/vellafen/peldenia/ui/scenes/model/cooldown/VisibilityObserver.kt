package com.vellafen.peldenia.ui.scenes.model.cooldown

import android.view.View
import app.text.SpanHelper
import oo0o00O0.ooOoOooO.oOoOoO00

class VisibilityObserver<T>(@JvmField val binding: CoolDownFragment) :
    oOoOoO00 {
    override fun onChanged(enable: Any?) {
        if (SpanHelper.checkBoolean(byteArrayOf(), 139, enable as Boolean?)) {
            CoolDownFragment.getDataBinding(binding).includedBinding.textView.visibility = View.VISIBLE
        } else {
            if (CoolDownFragment.getDataBinding(binding).includedBinding.textView.visibility == View.VISIBLE) {
                CoolDownFragment.getDataBinding(binding).includedBinding.root.visibility = View.INVISIBLE
            }
        }
    }
}
