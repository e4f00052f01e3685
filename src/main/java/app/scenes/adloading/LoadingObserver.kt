package app.scenes.adloading

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.media.model.ResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.scenes.host.ScenesContainerActivity

class LoadingObserver(
    private val viewModel: ScenesContainerActivity,
    private val continuation: Continuation<Boolean>
) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        if (!t!!) return

        viewModel.controller?.let { viewModel.viewModel.loading.oooOOo0(it) }

        viewModel.lifecycleScope.launch {
            delay(1000L)

            viewModel.lazyViewModel.post {
                viewModel.viewModel.loadScene(viewModel, object : ResultCallback<Boolean> {
                    override fun accept(t: Boolean?) {
                        viewModel.viewModel.loading.oo0o0ooO(false)
                        // Resume only when a result is waiting to be delivered.
                        if (viewModel.loading) {
                            continuation.resume(viewModel.isFirstLaunch)
                        }
                    }
                })
            }
        }
    }

}
