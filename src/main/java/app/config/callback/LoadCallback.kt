/*
 * Declares a single no-argument callback for a completed load.
 */
package app.config.callback

interface LoadCallback {
    fun onLoaded()
}
