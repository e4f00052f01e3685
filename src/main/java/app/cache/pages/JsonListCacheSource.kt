/*
 * On subscribe, serializes the list to JSON and stores it under PageRepository's cache key in the
 * lazily created disk store, then emits the list size and completes.
 */
package app.cache.pages

import app.gson.GsonHolder
import app.rx.Emitter
import app.rx.Source2

class JsonListCacheSource(
    private val items: List<*>
) : Source2<Int> {
    override fun subscribe(emitter: Emitter<Int>) {
        try {
            PageRepository.diskKvLazy.value.writeString(
                PageRepository.cacheKey,
                GsonHolder.gson().toJson(items)
            )
            if (!emitter.isDisposed) {
                emitter.onNext(items.size)
                emitter.onComplete()
            }
        } catch (e: Exception) {
            // When the error cannot be delivered because the emitter is disposed or tryOnError
            // refuses it, the call below receives it, so it is not lost.
            if (!emitter.isDisposed && !emitter.tryOnError(e)) {
                Ooooo.oooo00.oooo00.ooO000o0.oooo00.oO000oOO(e)
            }
        }
    }
}
