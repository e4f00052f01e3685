/*
 * Wraps a StepRunner in a suspend lambda that ignores its argument and calls run().
 */
package runner

import common.task.flow.step.api.runner.StepRunner

fun runStepRunner(stepRunner: StepRunner): suspend (Any?) -> Unit = {
    stepRunner.run()
}
