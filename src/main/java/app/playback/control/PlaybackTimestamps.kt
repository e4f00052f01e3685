package app.playback.control

import app.bridge.core.Provider

/** The live wallpaper export's provider. */
object PlaybackTimestamps : Provider
