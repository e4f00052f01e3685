package app.media.config

/** A scene's task list: the name shown for it, its title and the tasks run in order. */
class ItemGroup(val showName: String, val title: String, val tasks: List<NamedCallback>)
