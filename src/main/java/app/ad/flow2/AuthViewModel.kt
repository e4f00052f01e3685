package app.ad.flow2

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.model.Result2
import app.media.model.ResultCallback
import app.db.dao2.Token
import app.media.model.BiCallback
import app.popup.flow.RequestParams
import ad.action.Checks
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/** Model that a scene's pages share through their activity: the scene they show and its session. */
class AuthViewModel : ViewModel() {

    /** the scene the pages show; null until their host sets it */
    var settings: Settings? = null

    /** the popup scene (the [settings] its pages show), found by its request's scene id */
    var sceneConfig: SceneConfig
        get() = settings as SceneConfig
        set(value) { settings = value }

    /** what opened the popup: its scene and its ads */
    lateinit var request: RequestParams

    /** set while the popup's interstitial is on screen */
    val adShowing = AtomicBoolean(false)

    fun isSceneEnabled() = sceneConfig.isEnabled(this)

    fun hasInterstitial() = !request.adId.isNullOrEmpty()

    /** Whether the ad [adId] can be shown over [activity] now: the SDK has it and the page is still there. */
    fun canShowAd(activity: Activity, adId: String) = !activity.isFinishing && Checks.getInstance().isSupported(adId)

    fun dismiss(activity: Activity) = activity.finish()

    /** the session's event params with [source] (a failed ad's message) under the request's source key, when it has one */
    fun buildRequestParams(source: String): Map<String, String> =
        request.source?.let { sessionParams + (it to source) } ?: sessionParams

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

    /** A popup scene: whether it shows now, its page ([createFragment], which reports back through its callback) and what its preview shows. */
    interface SceneConfig : Settings {
        val sceneParams: SceneParams

        val imageRes: Int

        fun isEnabled(owner: AuthViewModel): Boolean

        fun createFragment(callback: BiCallback<Fragment, Boolean>): Fragment
    }

    class SceneParams(val sceneType: Int, val title: String, val subtitle: CharSequence, val buttonLabel: CharSequence, val optionalText: CharSequence?)

    class DisplayTexts(val title: CharSequence, val message: CharSequence, val buttonText: CharSequence)

    class Session(private val values: Map<String, String>, val delaySeconds: Int) {
        fun params(): Map<String, String> = values
    }

    companion object {
        val logPrefix: String = AuthViewModel::class.java.simpleName
    }
}
