package common.task.flow.step.api.runner

/** A flow of steps that [run] carries out in order. */
interface StepRunner {
    suspend fun run()
}
