package app.wifi.launcher

private val DismissFragmentCallback: (Int) -> Unit = {}
