/*
 * Ignores the Boolean result and runs onResult each time it arrives.
 */
package app.splash.coroutine

import app.media.model.ResultCallback

class RunnableCallback<T>(
    val onResult: Runnable
) : ResultCallback<Boolean> {
    override fun accept(result: Boolean) {
        onResult.run()
    }
}
