/*
 * File-private Int callback; its empty body makes calls do nothing.
 */
package app.wifi.launcher

private val RetryCallback: (Int) -> Unit = {}
