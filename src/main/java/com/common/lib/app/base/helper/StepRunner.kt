package com.common.lib.app.base.helper

import kotlinx.coroutines.CancellationException
import kotlin.coroutines.Continuation

/** Runs its steps one after another, each to its end; then [onFinish], or [onError] once a step fails. */
class StepRunner(val owner: Any?) {
    var onError: Runnable? = null
    var onFinish: Runnable? = null

    val steps = ArrayList<suspend () -> Unit>()

    /** A step that ends when its [awaitResult] resumes. */
    abstract class Step {
        abstract suspend fun awaitResult(): Boolean
    }

    /** The continuation a [Step] hands to the work that ends it. */
    class StepContinuation(continuation: Continuation<Boolean>) : Continuation<Boolean> by continuation

    fun add(step: Step) {
        steps.add { if (!step.awaitResult()) throw IllegalStateException() }
    }

    suspend fun start() = run()

    suspend fun run() {
        try {
            for (step in steps) step()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError?.run()
            return
        }
        onFinish?.run()
    }
}
