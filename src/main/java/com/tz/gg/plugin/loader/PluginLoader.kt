package com.tz.gg.plugin.loader

/** The plugin the app runs: none is shipped in this build, so none is loaded. */
object PluginLoader {
    private val plugin: Plugin? = null

    fun isLoaded() = plugin != null

    fun currentPlugin() = plugin

    interface Plugin {
        val version: String

        fun buildId(): String
    }
}
