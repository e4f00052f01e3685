package app.base.common.lib.data.prefs

import app.storage5.KeyValueStore

object ForUser {
    /** Records when the user agreed to the protocol version named by [key]. */
    fun userProtocolVersionUpdate(key: String, time: Long) = KeyValueStore.getInstance().putLong(key, time)
}
