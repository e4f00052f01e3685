package app.junk.scan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class JunkScanViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = JunkScanViewModel() as T
}
