/*
 * Public Int callback that ignores its argument and does nothing.
 */
package app.wifi.launcher

val DismissFragmentCallback: (Int) -> Unit = {}
