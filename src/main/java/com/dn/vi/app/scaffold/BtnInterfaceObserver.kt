package com.dn.vi.app.scaffold

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/**
 * Hands the outcome code of [fragment]'s step to the fragment's activity, when that activity observes such codes.
 */
class BtnInterfaceObserver(private val fragment: Fragment) {

    @Suppress("UNCHECKED_CAST")
    fun setValue(value: Int) {
        (fragment.activity as? Observer<Int>)?.onChanged(value)
    }
}
