package app.bridge.live

import androidx.lifecycle.MutableLiveData

/** Holds the app's text scale factor; text views observe it. */
object FactorHolder {
    private val factor = LiveFactor()

    fun liveFactor(): LiveFactor = factor

    class LiveFactor {
        val liveData = MutableLiveData(1f)

        fun setScale(scale: Float) {
            liveData.value = scale
        }
    }
}
