package com.vellafen.peldenia.entity

/** The group a scene belongs to. */
enum class SceneCategory {
    CLEANER, WIFI
}
