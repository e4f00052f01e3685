/*
 * Factory for ViewModelProvider that can produce only ViewModelStore; any other requested class
 * throws IllegalArgumentException.
 */
package app.store.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import oo0o00O0.oO0oOOoO.oooOOo0

/**
 * 创建ViewModelStore的ViewModel工厂
 */
class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return when {
            // Also matches supertypes, so requesting UiStateViewModel::class yields a new
            // ViewModelStore.
            modelClass.isAssignableFrom(ViewModelStore::class.java) -> ViewModelStore() as T
            else -> throw IllegalArgumentException(oooOOo0.oo0ooO0(byteArrayOf(), 11))
        }
    }
}
