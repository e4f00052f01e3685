package app.sdk.core.config.auth

import app.ads.cache.AppProxy
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the SDK's config server for its config with the given parameters. The server's address is not in the code
 * (the request that held it did not come with the first commit), so the fetch ends as failed.
 */
internal class ConfigFetchLambda(private val params: Ref.ObjectRef<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppProxy.instance.appCfgState = AppProxy.CfgState.FAILURE
    }
}
