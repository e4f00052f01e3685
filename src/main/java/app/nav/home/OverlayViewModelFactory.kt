package app.nav.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OverlayViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OverlayViewModel() as T
    }
}
