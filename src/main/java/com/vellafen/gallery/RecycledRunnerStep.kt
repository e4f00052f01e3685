/*
 * Suspending wrapper that starts a step runner from within a coroutine.
 */
package com.vellafen.gallery

import com.common.lib.app.base.helper.StepRunner

class RecycledRunnerStep(private val runner: StepRunner) {
    suspend fun run() {
        runner.start()
    }
}
