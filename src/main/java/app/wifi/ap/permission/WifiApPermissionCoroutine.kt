package app.wifi.ap.permission

import com.vellafen.peldenia.ui.scenes.model.ap.WifiApFragment
import kotlin.coroutines.Continuation

class WifiApPermissionCoroutine(
    val owner: WifiApStartBlock,
    val continuation: Continuation<Boolean>
) {

    suspend fun start() {
        try {
            val model: WifiApViewModel = WifiApFragment.getSharedModel(owner.getFragment())
            model.startOp()
        } catch (e: Exception) {
            // a failure is ignored; the caller is resumed with true either way
        }
        continuation.resumeWith(Result.success(true))
    }
}
