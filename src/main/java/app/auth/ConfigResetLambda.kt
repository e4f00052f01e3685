/*
 * Ignores the given StoreState and logs a decoded message at error level through
 * AuthManager.logger.
 */
package app.auth

import app.storage.local.core.prefs.impl.StoreState
import app.util.cipher.StringCipher

internal object ConfigResetLambda : (StoreState) -> Unit {

    override fun invoke(state: StoreState) {
        AuthManager.logger.error(StringCipher.decrypt(byteArrayOf(), 64))
    }
}
