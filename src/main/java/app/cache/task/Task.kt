package app.cache.task

/** A queued job; run() answers whether it finished. */
interface Task {
    fun run(): Boolean

    class ValueHolder(val value: Any?)
}
