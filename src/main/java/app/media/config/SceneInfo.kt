package app.media.config

/** A scene's configuration: its type, its name, when it last ran and what runs as its end animation starts. */
class SceneInfo(val type: Int, val name: String) {
    var lastStartTime: Long = 0L

    var onStart: (() -> Unit)? = null
}
