package app.export.sdk.api.wallpaper

import android.content.Context
import android.content.Intent
import app.bridge.core.Initializer
import app.bridge.core.Provider

/** The live wallpaper export: opens the system's live wallpaper picker on the app's wallpaper service and watches navigation changes. */
interface WallpaperExport {
    fun getProvider(): Provider
    fun getName(): String
    fun getVersion(): String
    fun start(context: Context, args: Intent)
    fun dispatch(context: Context, args: Intent)
    fun init2(context: Context)
    fun stop()
    fun init(context: Context)
    fun register(listener: Initializer)
    fun unregister(listener: Initializer)
    fun reset()
    fun isEnabled(): Boolean
}
