package com.common.lib.app.base.helper

import kotlinx.coroutines.CancellationException

/** Runs its steps one after another, each to its end; then [onFinish], or [onError] once a step fails. */
class StepRunner(val owner: Any?) {
    var onError: Runnable? = null
    var onFinish: Runnable? = null

    val steps = ArrayList<suspend () -> Unit>()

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
