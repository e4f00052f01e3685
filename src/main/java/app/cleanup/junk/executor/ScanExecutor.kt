package app.cleanup.junk.executor

import java.util.concurrent.Executors

/** Runs the messenger clean's scans off the main thread, one after another. */
object ScanExecutor {
    private val executor = Executors.newSingleThreadExecutor()

    fun execute(task: () -> Unit) = executor.execute(task)
}
