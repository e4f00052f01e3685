/*
 * Forwards download callbacks to the manager's current progressListener, if one is set, while
 * adding byte counts into two LongRef counters shared with the caller.
 */
package app.networktest.taskdata

import app.download.progress.ProgressListener
import com.vellafen.peldenia.ui.scenes.model.networktest.NetworkDownloadManager
import kotlin.jvm.internal.Ref

class ProgressForwarder(
    val manager: NetworkDownloadManager, val bytesRead: Ref.LongRef,
    val extraBytes: Ref.LongRef
) : ProgressListener {


    override fun update(bytesRead: Long, contentLength: Long, done: Long) {
        this.bytesRead.element += bytesRead
        // For example, update(500, 500, 20) adds 500 to the total and 20 to extraBytes.
        if (bytesRead == contentLength) {
            this.extraBytes.element += done
        }
        // The listener receives the chunk size followed by both running totals.
        manager.progressListener
            ?.update(bytesRead, this.bytesRead.element, this.extraBytes.element)
    }

    override fun onFailed(e: Throwable) {
        manager.progressListener?.onFailed(e)
    }

    override fun onFinished(isOnKeepAliveFailedFinished: Boolean) {
        manager.progressListener?.onFinished(isOnKeepAliveFailedFinished)
    }

    override fun onClose() {}

}
