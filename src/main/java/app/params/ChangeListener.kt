package app.params

/** Told when the device's network connection comes or goes. */
interface ChangeListener {
    fun onChanged(isConnected: Boolean)
}
