/*
 * Holds two LiveData signals: finishEvent, which the base activity and fragment check to decide
 * whether to finish, and loadingEvent, which hides the fragment's loading view.
 */
package app.ui.databinding

import app.util.slot.Empty
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

abstract class UiStateViewModel : ViewModel() {
    val finishEvent: MutableLiveData<Boolean> = MutableLiveData()
    val loadingEvent: MutableLiveData<Empty> = MutableLiveData()
}
