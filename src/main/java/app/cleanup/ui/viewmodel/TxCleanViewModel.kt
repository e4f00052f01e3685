package app.cleanup.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.databinding.UiStateViewModel

/** The messenger clean page's model: the result of its clean. */
class TxCleanViewModel : UiStateViewModel() {
    val resultData = MutableLiveData<Long>()

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = TxCleanViewModel() as T
    }
}
