package com.mc.cpyr.lib_common.utils

/** The game a deep link opened; reports branch on the ordinal. */
enum class Model {
    NONE,
    LOTTERY,
    PHRASE,
    SCRATCH
}
