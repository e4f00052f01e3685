package app.exec

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor

/**
 * [Executor] that hands each command to a [Scheduler].
 */
class SerialExecutor(
    @JvmField val delegate: Scheduler
) : Executor {

    override fun execute(command: Runnable) {
        delegate.scheduleDirect(command)
    }
}
