package app.core.common.frame.base.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs an action once a timeout has passed in [scope], unless the returned handle is cancelled first. */
class TimeoutTimer(private val scope: CoroutineScope) {

    class Handle(private val job: Job) {
        fun cancel() = job.cancel()
    }

    fun start(timeoutMs: Long, onTimeout: () -> Unit): Handle = Handle(scope.launch {
        delay(timeoutMs)
        onTimeout()
    })
}
