package base.flow.fragment.ext.task.step

import base.frame.core.android.page.task.TaskHolder
import kotlin.coroutines.Continuation

/** Adds [step] to [tasks]; it runs in its turn and resumes the continuation it is given when done. */
fun <T> launch(tasks: TaskHolder<T>, step: (Continuation<T>) -> Unit) {
    tasks.steps.add(step)
}
