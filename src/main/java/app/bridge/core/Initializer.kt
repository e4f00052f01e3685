package app.bridge.core

/** A listener of the live wallpaper export, told when the system's navigation changes (system dialogs closed, nav mode). */
fun interface Initializer {
    fun onChanged()
}
