package app.playback.control

/** The live wallpaper export's orientation-change listener. */
class PlaybackToggle
