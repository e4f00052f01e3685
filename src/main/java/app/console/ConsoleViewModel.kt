package app.console

import androidx.lifecycle.ViewModel as BaseViewModel
import oo0o00O0.ooOoOooO.oO0oooo0

class ConsoleViewModel : BaseViewModel() {

    val booleanLiveData = oO0oooo0<Boolean>()


}
