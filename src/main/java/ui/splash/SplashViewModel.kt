package ui.splash

import app.ui.databinding.UiStateViewModel
import kotlinx.coroutines.Job
import oo0o00O0.ooOoOooO.oO0oooo0

class SplashViewModel : UiStateViewModel() {

    var timeoutJob: Job? = null

    val progress = oO0oooo0<Float>()

    override fun onCleared() {
        timeoutJob?.cancel()
    }
}
