package base.frame.core.android.page.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

/** Runs [tasks]' steps in order in this scope, each waiting for its continuation, then its finish (or, on a failure, its throw) action. */
fun <T> CoroutineScope.runner(tasks: TaskHolder<T>): Job = launch {
    try {
        for (step in tasks.steps) {
            suspendCoroutine<T> { step(it) }
        }
    } catch (e: Exception) {
        tasks.throwAction?.run()
        return@launch
    }
    tasks.finishAction?.run()
}
