package common.feature.popup.scenes.ui.host

import ad.action.Checks
import app.log.DebugLog
import app.popup.flow.RequestParams
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Loads a finished popup's interstitial ahead for the next popup; one load at a time ([loading]). */
object ScenePreloader {
    val TAG: String = ScenePreloader::class.java.simpleName

    val loading = AtomicBoolean(false)

    var job: Job? = null

    /** Loads [adId] for [request]'s next popup and waits for the load's outcome; then lets the next preload run. */
    suspend fun preload(adId: String, request: RequestParams) {
        try {
            val status = suspendCoroutine { done ->
                Checks.getInstance().loadAdAsync(adId) { done.resume(it.status) }
            }
            DebugLog.log(TAG, "$adId ${request.sceneId} $status")
        } finally {
            loading.set(false)
        }
    }
}
