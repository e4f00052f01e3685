package app.scenes.data.wifi

/** The state of the shared hotspot. */
sealed class WifiApState {
    /** The hotspot's name and subtitle (its password, when there is one). */
    class Info(val name: CharSequence, val subtitle: CharSequence?) : WifiApState()
}
