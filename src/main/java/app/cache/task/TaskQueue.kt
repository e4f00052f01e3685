package app.cache.task

import java.util.concurrent.Executors

/** Runs queued tasks one after another on a background thread. */
class TaskQueue {
    fun enqueue(task: Task) {
        executor.execute { task.run() }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
    }
}
