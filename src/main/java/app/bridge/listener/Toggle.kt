package app.bridge.listener

interface Toggle {
    fun onToggle(isNormal: Boolean)
}
