package app.phrase.ui.observer

import androidx.lifecycle.ViewModel as oO0oOO0O
import androidx.lifecycle.ViewModelProvider as oO0000o0
import oo0o00O0.oO0oOOoO.oooOOo0

class PhraseViewModelFactory : oO0000o0.Factory {
    override fun <T : oO0oOO0O> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PhraseViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PhraseViewModel() as T
        }
        throw IllegalArgumentException(oooOOo0.oo0ooO0(byteArrayOf(), 108))
    }
}
