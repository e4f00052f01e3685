package app.cache.pages

import rx.lib.core.ext.subscribeBy
import rx.lib.core.internal.ops.stream.CreateStream
import rx.lib.core.schedulers.SchedulerPool

// Queues the list and writes it to the cache on the IO scheduler.
internal val ListSubmitAction: (List<Article>) -> Unit = { list ->
    if (list.isNotEmpty()) {
        synchronized(ListCache.cachedLists) {
            ListCache.cachedLists.add(list)
            if (list.isNotEmpty()) {
                CreateStream(JsonListCacheSource(list))
                        .subscribeOn(SchedulerPool.IO)
                        .subscribeBy(onNext = DebugLogAction)
            }
        }
    }
    Unit
}
