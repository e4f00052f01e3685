package com.framework.android.base.ui.store

/** Values handed to the next page, by key. */
class ParamStore {
    private val values = HashMap<String, Any?>()

    fun get(key: String): Any? = values[key]

    companion object {
        var instance: ParamStore? = null
    }
}
