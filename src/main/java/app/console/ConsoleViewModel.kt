package app.console

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class ConsoleViewModel : ViewModel() {

    val booleanLiveData = MutableLiveData<Boolean>()


}
