/*
 * Holds a file-private callback taking an Int that does nothing.
 */
package app.wifi.launcher

private val CancelCallback: (Int) -> Unit = {}
