package dispatch.executor

import android.os.Handler
import android.os.Looper

/** Runs tasks on the main thread. */
class TaskExecutor private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    fun post(task: Runnable): Boolean = handler.post(task)

    companion object {
        @get:JvmName("instance")
        private val instance by lazy { TaskExecutor() }

        fun getInstance(): TaskExecutor = instance
    }
}
