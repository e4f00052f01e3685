package app.lib.scenes.config

import app.media.config.IntPair

/** A scene's Lottie animation: its file and the frame ranges of its start, loop and end parts (a part may be absent). */
class AnimationAsset(
    val name: String,
    val path: String,
    val range: IntPair?,
    val loopRange: IntPair?,
    val endRange: IntPair?
)
