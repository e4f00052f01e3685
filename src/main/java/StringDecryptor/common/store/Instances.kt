package StringDecryptor.common.store

import app.storage5.KeyValueStore

/** Shared single instances: the app's preference store. */
object Instances {
    val preferences = Preferences

    object Preferences {
        val store: KeyValueStore get() = KeyValueStore.instance
    }
}
