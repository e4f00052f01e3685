package app.animation.lottie.text

// The flow's open event names: hidden strings (as decodedTextNN's) whose bytes the first commit doesn't hold.
fun preOpenEventKey(): String = decodeBytes(byteArrayOf(), 0).toString(Charsets.UTF_8)

fun openEventKey(): String = decodeBytes(byteArrayOf(), 0).toString(Charsets.UTF_8)
