package base.frame.core.android.page.task

import kotlin.coroutines.Continuation

/** Steps run one after another by [runner]; each resumes its continuation when done. [finishAction] runs after the last, [throwAction] when one fails. */
class TaskHolder<T>(val initial: T?) {
    val steps = ArrayList<(Continuation<T>) -> Unit>()
    var throwAction: Runnable? = null
    var finishAction: Runnable? = null
}
