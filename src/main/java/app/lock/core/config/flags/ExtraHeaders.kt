package app.lock.core.config.flags

import java.util.concurrent.atomic.AtomicBoolean

/** The lock screen's two switches that decide which close and cool-down events are logged. */
class ExtraHeaders private constructor() {
    val primaryFlag = AtomicBoolean()
    val secondaryFlag = AtomicBoolean()

    companion object {
        private val instance = ExtraHeaders()

        fun create() = instance
    }
}
