/*
 * Wraps a Boolean callback as an Int function that always reports true.
 */
package app.permission.request

import app.media.model.ResultCallback

internal class IntCallbackAdapter(private val callback: ResultCallback<Boolean>) : Function1<Int, Unit> {
    override fun invoke(result: Int) {
        callback.accept(true)
    }
}
