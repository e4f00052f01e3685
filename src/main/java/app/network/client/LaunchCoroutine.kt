package app.network.client

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Runs a loader as a coroutine body. */
class LaunchCoroutine(private val loader: suspend () -> Unit, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loader()
}
