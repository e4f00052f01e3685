/*
 * Emits a single elapsed-time value in milliseconds to each subscriber, then completes, logging
 * the value at debug level first.
 */
package app.cache.pages

import rx.lib.core.observable.Emitter
import rx.lib.core.observable.OnSubscribe

object DurationEmitter : OnSubscribe<Long> {
    override fun subscribe(emitter: Emitter<Long>) {

        val startTime = System.currentTimeMillis()
        // Both timestamps are read back to back, so the duration measures only the gap between two
        // consecutive clock reads.
        val endTime = System.currentTimeMillis()

        val duration = endTime - startTime
        PageLoader.logger.debug(
            oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 23)
                    + duration
        )
        // A disposed subscriber gets nothing, but the debug log has already run.
        if (!emitter.isDisposed) {
            emitter.onNext(duration)
            emitter.onComplete()
        }
    }
}
