package app.account.callback

import android.content.Context
import app.media.model.ResultCallback

/** What the delete queue's go-on step holds: the queue, its context, the task it waits on and where the task's answer goes. */
class DialogOwner(
    val queue: RemoveTaskQueue,
    val context: Context,
    val removeTask: RemoveTaskQueue.RemoveTask,
    val resultCallback: ResultCallback<Boolean>,
)
