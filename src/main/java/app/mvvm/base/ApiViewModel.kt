/*
 * Runs suspend blocks in viewModelScope and catches any Throwable, printing its stack trace so
 * that a failing block does not crash the app.
 */
package app.mvvm.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class ApiViewModel : ViewModel() {

    /**
     * Print error if fail
     */
    fun <T> launch(block: suspend () -> T): Job = viewModelScope.launch {
        // Cancellation of the scope is also a Throwable, so it is caught and printed here too.
        try {
            block.invoke()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
