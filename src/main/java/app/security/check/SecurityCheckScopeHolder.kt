package app.security.check

import app.data.model.impl.Holder
import StringDecryptor.StringDecryptor.StringDecoder

class SecurityCheckScopeHolder {
    companion object {
        init {
            // Decoded once when the class loads; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 138)
        }
    }

    private val holder: Lazy<Holder> = lazy(SecurityCheckScopeHolderFactory)
}
