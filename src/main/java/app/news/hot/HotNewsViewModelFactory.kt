/*
 * Builds a HotNewsViewModel backed by a new HotspotController, and throws IllegalArgumentException
 * for any class it cannot satisfy.
 */
package app.news.hot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HotNewsViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also accepts supertypes such as ViewModel.
        if (modelClass.isAssignableFrom(HotNewsViewModel::class.java)) {
            return HotNewsViewModel(HotspotController()) as T
        }

        throw IllegalArgumentException(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 109))
    }
}
