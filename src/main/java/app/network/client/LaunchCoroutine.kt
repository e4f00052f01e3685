package app.network.client

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.launchCoroutine(block: suspend () -> Unit) {
    try {
        block()
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
    }
}
