package app.bridge.listener

interface StateListener {
    fun onStateChanged(isNormal: Boolean)
}
