package app.media.config

/** A scene's task list: the name shown for it, its title and the steps run in order ([NamedCallback.state] 2 while running, 3 when done). */
class ItemGroup(val showName: String, val title: String, tasks: List<NamedCallback>) {
    val entries = tasks
}
