package com.vellafen.peldenia.manager.scenes

/** The app's scenes by type; so far only what the build calls (the scenes cache cleaner). */
class ScenesManager private constructor() {
    val scenes = LinkedHashMap<Int, Scene>()

    /** A registered scene: redoes its permission-gated work (its junk scan), then calls back if given one. */
    interface Scene {
        fun onPermissionResult(callback: (() -> Unit)?)
    }

    companion object {
        @get:JvmName("instance")
        private val instance by lazy { ScenesManager() }

        @JvmStatic
        fun getInstance() = instance
    }
}
