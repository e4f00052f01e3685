package app.core.strings.internal.fog.decode

import app.ui.databinding.UiStateViewModel
import app.util.cipher.StringCipher

class StringDecoder : UiStateViewModel() {

    companion object {
        /**
         * Runs once, when StringDecoder is first initialized, before any instance is constructed,
         * not once per instance.
         */
        init {
            // Decodes an embedded string when the class loads; the result is not used.
            StringCipher.decrypt(
                byteArrayOf(47, 70, 34, 71, 40, 123, 24, 121, 21, 112, 38, 79, 42, 93, 16, 127, 27, 126, 18),
                121
            )
        }
    }

}
