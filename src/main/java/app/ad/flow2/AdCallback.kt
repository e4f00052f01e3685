/*
 * Declares a single no-argument onFinish callback that returns nothing.
 */
package app.ad.flow2

interface AdCallback {
    fun onFinish()
}
