package app.common.scenes.guide

/** Whether the scene guide is showing; a scene that starts closes it. */
class GuideStateManager private constructor() {
    var showing = false
        private set

    fun setActive(active: Boolean) {
        showing = active
    }

    companion object {
        val instance by lazy { GuideStateManager() }
    }
}
