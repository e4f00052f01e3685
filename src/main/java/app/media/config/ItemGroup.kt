package app.media.config

/** A scene's named steps, run one after another ([NamedCallback.state] 2 while running, 3 when done). */
class ItemGroup(
    val title: String,
    val desc: String,
    val entries: List<NamedCallback>,
)
