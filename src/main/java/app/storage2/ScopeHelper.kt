/*
 * Runs suspend blocks on one shared, lazily created IO scope; thrown errors are printed and
 * swallowed, so callers get a Job but never the block's result.
 */
package app.storage2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ScopeHelper {
    companion object {
        private val dispatcher: CoroutineScope by lazy {
            CoroutineScope(Dispatchers.IO)
        }

        fun <T> launch(block: suspend () -> T?): Job {
            return dispatcher.launch {
                try {
                    block()
                } catch (ignored: Throwable) {
                    ignored.printStackTrace()
                }
            }
        }
    }
}
