/*
 * Waits for the loading flag to become true, then stops observing it and pauses for one second. It
 * then posts a scene load through readerViewModel. When loading finishes, it clears the flag and
 * resumes the coroutine with any result parked earlier.
 */
package app.scenes.adloading

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.media.model.ResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.scenes.ui.ScenesActivity as ScenesContainerActivity

class LoadingObserver(
    private val viewModel: ScenesContainerActivity,
    private val continuation: Continuation<Boolean>
) : Observer<Boolean?> {

    override fun onChanged(t: Boolean?) {
        // Only a true value starts loading; false returns at once.
        if (!t!!) return

        // Detaching the stored observer keeps later true values from launching a second load.
        viewModel.sceneObserver?.let { ScenesContainerActivity.getScenesViewModel(viewModel).loadingStarted.removeObserver(it) }

        viewModel.lifecycleScope.launch {
            delay(1000L)

            viewModel.readerViewModel.value.post {
                ScenesContainerActivity.getScenesViewModel(viewModel).loadScene(viewModel, object : ResultCallback<Boolean> {
                    override fun accept(t: Boolean) {
                        // Once the flag is cleared, a later load result resumes the continuation
                        // directly instead of being parked.
                        ScenesContainerActivity.getScenesViewModel(viewModel).loadingStarted.value = false
                        // Resume only when a result is waiting to be delivered.
                        if (viewModel.isLoading) {
                            continuation.resume(viewModel.isFirstShow)
                        }
                    }
                })
            }
        }
    }

}
