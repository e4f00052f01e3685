/*
 * Lazily created singleton that exposes TabViewFactory's shared instance as a FileUtils view
 * creator, initialised on first access.
 */
package app.tabs.ui.factory

import app.codec.base64.Base64Decoder
import app.media.model.FileUtils

class TabFactories {
    val viewCreator: FileUtils by lazy {
        TabViewFactory.instance
    }

    companion object {
        val instance: TabFactories by lazy {
            TabFactories()
        }

        init {
            // The decoded value is not used.
            Base64Decoder.decode(byteArrayOf(), 73)
        }
    }
}
