package com.mc.cpyr.lib_common.utils

/** Where a game reward came from. */
enum class Source(val desp: String) {
    SUSPENSE("suspense")
}
