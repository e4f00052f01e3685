package app.screen.lock

import java.util.concurrent.atomic.AtomicBoolean

/** A watch that [begin] starts and [start] ends; [fired] is set once it has ended. */
abstract class OneShotTask {
    val fired = AtomicBoolean()

    abstract fun begin()

    abstract fun start()
}
