package app.news.baidu

import app.media.model.Result2
import app.media.model.ResultCallback
import app.pages.model.PageRecord
import kotlin.coroutines.Continuation

/**
 * Callback that resumes a continuation with the delivered result.
 */
class ResumeConsumer<T>(
    private val continuation: Continuation<Result2<List<PageRecord>>>
) : ResultCallback<Any?> {

    override fun accept(t: Any?) {
        @Suppress("UNCHECKED_CAST")
        continuation.resumeWith(kotlin.Result.success(t as Result2<List<PageRecord>>))
    }
}
