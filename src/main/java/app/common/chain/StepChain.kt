package app.common.chain

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Runs its steps one after another; a step answering false breaks the chain and runs [onBreak], else [next] runs after it. */
class StepChain(private val next: StepChain?) {

    var onBreak: Runnable? = null

    private val steps = ArrayList<Step>()

    fun add(step: Step) {
        steps.add(step)
    }

    suspend fun start() {
        for (step in steps) {
            if (!step.execute()) {
                onBreak?.run()
                return
            }
        }
        next?.start()
    }

    abstract class Step {
        abstract suspend fun execute(): Boolean
    }

    /** Resumes its step's continuation the first time only. */
    class ResumeOnce(private val continuation: Continuation<Boolean>) {
        private val resumed = AtomicBoolean()

        fun resume(value: Boolean) {
            if (resumed.compareAndSet(false, true)) continuation.resume(value)
        }
    }
}
