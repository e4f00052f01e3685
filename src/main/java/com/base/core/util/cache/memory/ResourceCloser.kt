package com.base.core.util.cache.memory

/** An in-memory store of values that one page hands to the next (the junk detail's selection to the junk scan), by key. */
class ResourceCloser private constructor() {
    private val values = HashMap<String, Any?>()

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    fun get(key: String): Any? = values[key]

    companion object {
        private val instance = ResourceCloser()

        @JvmStatic
        fun getInstance() = instance
    }
}
