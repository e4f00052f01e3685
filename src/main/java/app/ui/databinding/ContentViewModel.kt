/*
 * View model that adds a close flag, an items signal and a lazily built helper; LoadingFragment
 * observes the first two.
 */
package app.ui.databinding

import app.util.slot.Empty
import library.viewmodel.ViewModelExtensions
import support.lifecycle.ObservableValue

abstract class ContentViewModel : UiStateViewModel() {
    val closeEvent : ObservableValue<Boolean> = ObservableValue()
    val itemsEvent : ObservableValue<Empty> = ObservableValue()
    /**
     * Built on first access, with this view model as its argument.
     */
    val helper by lazy {
        ViewModelExtensions.helperOf(this@ContentViewModel)
    }
}
