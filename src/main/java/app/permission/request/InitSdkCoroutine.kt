package app.permission.request

import kotlinx.coroutines.CoroutineScope

/** Starts the SDK after the initializer's delay. */
internal class InitSdkCoroutine(private val initializer: SdkInitializer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = initializer.initSdkCoroutine()
}
