package scenes.signalboost

import androidx.lifecycle.viewModelScope
import app.media.model.ResultCallback
import app.ui.databinding.UiStateViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import support.observe.ObservableValue

/** The signal boost's progress: [startBoost] counts it up to 100 and then reports the boost done. */
class SignalBoostViewModel : UiStateViewModel() {

    val progress = ObservableValue<Float>()

    fun startBoost(callback: ResultCallback<Boolean>) {
        viewModelScope.launch {
            for (i in 0..100) {
                progress.setValue(i.toFloat())
                delay(30)
            }
            callback.accept(true)
        }
    }
}
