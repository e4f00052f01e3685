/*
 * Reacts to a config result: a config where hasConfig holds starts configDelayLambda in the
 * background and is saved as the session, while anything else stamps the refresh time and runs
 * FormBody.
 */
package app.auth

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdContext(val label: Ref.ObjectRef<Deferred<Unit>?>) : (AppConfig?) -> Unit {

    override fun invoke(config: AppConfig?) {
        if (config != null && config.hasConfig()) {
            GlobalScope.launch {
                configDelayLambda()
            }
            AuthManager.saveSession(config)
        } else {
            AuthManager.lastRefreshTime.update(System.currentTimeMillis())
            GlobalScope.launch {
                FormBody(this@AdContext)
            }
        }
    }
}
