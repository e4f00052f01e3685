/*
 * Creates CoolDownViewModel for a ViewModelProvider; any other requested class makes create throw
 * IllegalArgumentException.
 */
package com.vellafen.peldenia.ui.scenes.model.cooldown

import oo0o00O0.oO0oOOoO.oooOOo0
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches a supertype such as ViewModel itself.
        if (modelClass.isAssignableFrom(CoolDownViewModel::class.java)) {
            return CoolDownViewModel() as T
        }

        throw IllegalArgumentException(oooOOo0.oo0ooO0(byteArrayOf(), 101))
    }
}
