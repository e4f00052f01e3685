package app.console

import androidx.lifecycle.ViewModel
import oo0o00O0.ooOoOooO.oO0oooo0

class ConsoleViewModel : ViewModel() {

    val booleanLiveData = oO0oooo0<Boolean>()


}
