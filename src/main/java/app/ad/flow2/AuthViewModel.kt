package app.ad.flow2

import androidx.lifecycle.ViewModel
import app.db.dao2.Token

/** Model that a scene's pages share through their activity: the scene they show and its session. */
class AuthViewModel : ViewModel() {

    /** the scene the pages show; null until their host sets it */
    var settings: Settings? = null

    /** the scene's session: its event params and how long its result page stays */
    var session = Session(emptyMap(), 0)

    /** params sent with the page's events */
    fun eventParams(): Map<String, String> = session.params()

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
