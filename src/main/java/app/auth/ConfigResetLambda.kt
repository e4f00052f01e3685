package app.auth

import app.storage.local.core.prefs.impl.StoreState
import guard.text.StringCipher

internal object ConfigResetLambda : (StoreState) -> Unit {

    override fun invoke(state: StoreState) {
        AuthManager.logger.error(StringCipher.decrypt(byteArrayOf(), 64))
    }
}
