package com.base.storage.keys.stat

/** Keys of the ad show counters in the key-value store. */
object StatKeys {
    fun showCountKey(): String = "stat_show_count"

    fun extraCountKey(): String = "stat_extra_count"
}
