package app.ui.databinding

import app.util.slot.Empty
import androidx.lifecycle.ViewModel as BaseViewModel
import androidx.lifecycle.MutableLiveData as ObservableValue

abstract class UiStateViewModel : BaseViewModel() {
    val finishEvent: ObservableValue<Boolean> = ObservableValue()
    val loadingEvent: ObservableValue<Empty> = ObservableValue()
}
