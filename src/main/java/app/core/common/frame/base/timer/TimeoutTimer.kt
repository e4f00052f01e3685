package app.core.common.frame.base.timer

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs an action once a timeout has passed in [scope], unless the returned handle is cancelled first. */
class TimeoutTimer(private val scope: CoroutineScope) {

    /** [readyState] is set once what was awaited is ready, or once the timeout has acted; the first one wins. */
    class Handle(private val job: Job, val readyState: AtomicBoolean) {
        fun cancel() = job.cancel()
    }

    fun start(timeoutMs: Long, onTimeout: () -> Unit): Handle {
        val readyState = AtomicBoolean()
        return Handle(scope.launch {
            delay(timeoutMs)
            if (readyState.compareAndSet(false, true)) onTimeout()
        }, readyState)
    }
}
