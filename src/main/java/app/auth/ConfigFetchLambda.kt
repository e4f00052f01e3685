/*
 * Suspend lambda that requests the app config for the key held in requestKeyRef and passes the
 * response through ResultConsumer and then ConfigResponseMapper. ConfigLoadedConsumer and
 * ClearPendingRunnable are attached to the chain, and the chain is subscribed with
 * ConfigErrorHandler and ConfigAutoDelay. The resulting subscription is kept in
 * AuthManager.pendingRequest.
 */
package app.auth

import kotlin.jvm.internal.Ref

internal class ConfigFetchLambda(private val requestKeyRef: Ref.ObjectRef<String>) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        val str = requestKeyRef.element
        // The same jobRef goes to ConfigResponseMapper, which fills it with the job it launches,
        // and to ConfigAutoDelay, which reads it later.
        val jobRef = Ref.ObjectRef<Any?>()
        jobRef.element = null
        val observable = AuthManager.apiService.getAppConfig(str)
            .oOo000o(ResultConsumer)
            .oo0o0ooO(ConfigResponseMapper<Any?, Any?>(jobRef))
            .oOOoooOO(
                ConfigLoadedConsumer,
                Ooooo.oooo00.oooo00.oOOoooOO.oO0oOoOo.oooo00.oo0oOo,
                Ooooo.oooo00.oooo00.oOOoooOO.oO0oOoOo.oooo00.O00ooo0O,
                Ooooo.oooo00.oooo00.oOOoooOO.oO0oOoOo.oooo00.O00ooo0O
            )
            .ooOoO00O(Ooooo.oooo00.oooo00.oooo00.O00ooo0O.oO0oOoOo.oooo00())
            .oo0oOo(ClearPendingRunnable)
        // subscribes with an error handler and a next handler, completion left at its default
        AuthManager.pendingRequest = Ooooo.oooo00.oooo00.OooO0oo.oooo00.oOo000o(
            observable, ConfigErrorHandler, null, ConfigAutoDelay(jobRef), 2
        )
    }
}
