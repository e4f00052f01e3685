package app.reader.scene

import app.bridge.live.FactorHolder

/** The text scale steps that the text-size dialog's seek bar chooses from. */
class SceneParams private constructor() {
    val controller: FactorHolder.LiveFactor get() = FactorHolder.liveFactor()

    fun toScale(progress: Int): Float = SCALES[progress]

    fun currentProgress(): Int = SCALES.indexOfFirst { it == controller.liveData.value }.coerceAtLeast(0)

    companion object {
        private val SCALES = floatArrayOf(1f, 1.15f, 1.3f)
        private val params by lazy { SceneParams() }

        fun getInstance(): SceneParams = params
    }
}
