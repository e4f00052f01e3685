package app.ads.core.flow.scene

/** Counts the fragments asked of the ad scene (the ad section makes none itself). */
class SceneRegistry {
    var requestCount = 0
        private set

    fun onFragmentRequested() {
        requestCount++
    }

    companion object {
        val instance = SceneRegistry()
    }
}
