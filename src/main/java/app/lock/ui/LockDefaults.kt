package app.lock.ui

/** What the lock screen shows when no config section can be picked. */
object LockDefaults {
    const val STYLE = 0
}
