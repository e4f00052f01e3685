package app.security.check

import app.codec.text.decode.core.AsciiDecoder
import app.data.model.impl.FileCheckScope

class SecurityCheckFileHolder {
    companion object {
        init {
            // Decoded once when the class loads; the result is not kept.
            AsciiDecoder.decode(byteArrayOf(), 73)
        }
    }

    val scope: Lazy<FileCheckScope> = lazy(SecurityCheckFileHolderFactory)
}
