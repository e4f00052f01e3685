package app.ad.flow2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.model.Result2
import app.media.model.ResultCallback
import app.db.dao2.Token
import kotlinx.coroutines.launch

/** Model that a scene's pages share through their activity: the scene they show and its session. */
class AuthViewModel : ViewModel() {

    /** the scene the pages show; null until their host sets it */
    var settings: Settings? = null

    /** the scene's session: its event params and how long its result page stays */
    var session = Session(emptyMap(), 0)

    /** params sent with the page's events */
    fun eventParams(): Map<String, String> = session.params()

    val sessionParams get() = session.params()

    /** the scene's result, for its task page's title */
    val resultData = MutableLiveData<Result2<Boolean>>()

    /** the scene's task items */
    val itemsData = MutableLiveData<List<Any>>()

    /** position of a task item that changed */
    val counterData = MutableLiveData<Int?>()

    /** Hands [callback] the scene's result (its token's), once the main thread is free. */
    fun loadResult(callback: ResultCallback<Boolean>) {
        viewModelScope.launch { callback.accept(settings?.token()?.result == true) }
    }

    /** A scene: the texts its page shows and the token its result page shows. */
    interface Settings {
        fun displayTexts(): DisplayTexts

        fun token(): Token
    }

    class DisplayTexts(val title: CharSequence, val message: CharSequence, val buttonText: CharSequence)

    class Session(private val values: Map<String, String>, val delaySeconds: Int) {
        fun params(): Map<String, String> = values
    }
}
