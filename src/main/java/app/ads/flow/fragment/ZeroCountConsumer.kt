/*
 * Completes a LoadCallback when a reported value, cast to Int, is zero or below; positive values
 * are ignored.
 */
package app.ads.flow.fragment

import app.config.callback.LoadCallback
import app.media.model.ResultCallback

class ZeroCountConsumer<T>(private val callback: LoadCallback) : ResultCallback<T> {
    override fun accept(value: T) {
        (value as Int).takeIf { it <= 0 }?.apply {
            callback.onLoaded()
        }
    }
}
