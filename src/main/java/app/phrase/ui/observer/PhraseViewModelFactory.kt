package app.phrase.ui.observer

import oo0o00O0.oO0oOOoO.oooOOo0
import oo0o00O0.ooOoOooO.oO0000o0
import oo0o00O0.ooOoOooO.oO0oOO0O

class PhraseViewModelFactory : oO0000o0.oO0oOoOo {
    override fun <T : oO0oOO0O> oooo00(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PhraseViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PhraseViewModel() as T
        }
        throw IllegalArgumentException(oooOOo0.oo0ooO0(byteArrayOf(), 108))
    }
}
