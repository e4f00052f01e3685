package app.net.api.flags

/** A check that ProxyWorker runs and schedules again, [durationFor] later, while the check stays enabled. */
abstract class StateFlags {
    private var enabled = true

    fun isEnabled() = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /** Level of the next run: 0 after a run that held, 1 after one that did not. */
    fun levelFor(held: Boolean) = if (held) 0 else 1

    abstract fun durationFor(level: Int): Long

    abstract suspend fun awaitState(): Boolean
}
