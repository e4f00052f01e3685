/*
 * Starts coroutines in a ViewModel's scope, so they end when it is cleared.
 */
package app.permission.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineUtils {
    fun launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = viewModel.viewModelScope.launch(block = block)

    fun <T> ViewModel.safeLaunch(block: suspend () -> T): Job {
        return viewModelScope.launch {
            // safeLaunch catches any failure of its block and prints the stack trace instead of
            // propagating it.
            runCatching {
                block()
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
