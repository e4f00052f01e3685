/*
 * Bridges a result callback to a suspended coroutine: each delivered Result2 resumes the stored
 * continuation as a successful value, never as an exception.
 */
package app.news.baidu

import app.media.model.Result2
import app.media.model.ResultCallback
import app.pages.model.PageRecord
import kotlin.coroutines.Continuation

/**
 * Callback that resumes a continuation with the delivered result.
 */
class ResumeConsumer(
    private val continuation: Continuation<Result2<List<PageRecord>>?>
) : ResultCallback<Result2<List<PageRecord>>> {

    override fun accept(t: Result2<List<PageRecord>>) {
        continuation.resumeWith(kotlin.Result.success(t))
    }
}
