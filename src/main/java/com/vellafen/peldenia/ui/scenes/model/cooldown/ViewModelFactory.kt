package com.vellafen.peldenia.ui.scenes.model.cooldown

import oo0o00O0.oO0oOOoO.oooOOo0
import oo0o00O0.ooOoOooO.oO0000o0
import oo0o00O0.ooOoOooO.oO0oOO0O

class ViewModelFactory : oO0000o0.oO0oOoOo {

    @Suppress("UNCHECKED_CAST")
    override fun <T : oO0oOO0O> oooo00(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CoolDownViewModel::class.java)) {
            return CoolDownViewModel() as T
        }

        throw IllegalArgumentException(oooOOo0.oo0ooO0(byteArrayOf(), 101))
    }
}
