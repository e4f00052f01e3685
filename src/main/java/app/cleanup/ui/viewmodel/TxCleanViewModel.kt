package app.cleanup.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cleanup.model.Page
import app.ui.databinding.UiStateViewModel
import support.observe.ObservableValue

/** The messenger clean page's model: the selected junk groups and their sizes ([target]), published as [resultData]. */
class TxCleanViewModel : UiStateViewModel() {
    val target = Page()
    val resultData = ObservableValue<Page>()

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = TxCleanViewModel() as T
    }
}
