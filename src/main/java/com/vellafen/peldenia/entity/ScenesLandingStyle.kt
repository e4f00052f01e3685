package com.vellafen.peldenia.entity

/** Which landing page a scene shows after it ran. */
enum class ScenesLandingStyle {
    SPEED, CLEAN, NEWS
}
