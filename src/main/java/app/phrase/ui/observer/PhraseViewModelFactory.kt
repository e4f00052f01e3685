/*
 * Builds PhraseViewModel when the requested class is PhraseViewModel or one of its supertypes, and
 * throws IllegalArgumentException for any other class.
 */
package app.phrase.ui.observer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import oo0o00O0.oO0oOOoO.oooOOo0

class PhraseViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PhraseViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PhraseViewModel() as T
        }
        throw IllegalArgumentException(oooOOo0.oo0ooO0(byteArrayOf(), 108))
    }
}
