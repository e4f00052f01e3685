package app.playback.control

/** The live wallpaper export's entry in the event listener registry. */
class PlaybackObserver
