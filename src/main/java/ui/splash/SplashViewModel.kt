/*
 * Holds the splash progress percentage and the timeout job, and cancels that job when the view
 * model is cleared so progress updates stop.
 */
package ui.splash

import app.ui.databinding.UiStateViewModel
import kotlinx.coroutines.Job
import androidx.lifecycle.MutableLiveData

class SplashViewModel : UiStateViewModel() {

    var timeoutJob: Job? = null

    val progress = MutableLiveData<Float>()

    override fun onCleared() {
        timeoutJob?.cancel()
    }
}
