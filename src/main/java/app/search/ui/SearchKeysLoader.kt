/*
 * Fetches hot words from the view model on the IO dispatcher and publishes them to its
 * hotwordsSource as a success or error state. A null or empty fetch still counts as a success with
 * an empty list. A thrown exception becomes an error only when no success is already held, so a
 * list already shown is kept.
 */
package app.search.ui

import app.core.common.text.codec.ByteArrayDecoder
import app.core.base.lib.arch.data.Resource as ResultState
import app.search.ui.SearchQuery as SceneParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchKeysLoader(private val repository: SearchViewModel) {

    suspend fun load() {
        val hotwords = try {
            withContext(Dispatchers.IO) {
                val items = repository.fetchHotwords()
                if (items.isNullOrEmpty()) {
                    listOf<SceneParams>()
                } else {
                    // Keeps the first HOT_WORD_LIMIT items in order; for example, 25 items keep
                    // the first 10, and 4 items keep all 4.
                    items.take(HOT_WORD_LIMIT)
                }
            }
        } catch (e: Exception) {
            // Null marks a failure, as distinct from the empty list used when there are no
            // results.
            null
        }
        if (hotwords != null) {
            repository.hotwordsSource.value =
                ResultState.Success(hotwords.toList())
        } else {
            // Only report the failure when no successful result is already shown.
            val current = repository.hotwordsSource.value
            if (current == null || !current.isSuccess) {
                repository.hotwordsSource.value =
                    ResultState.Error(ByteArrayDecoder.decode(byteArrayOf(), 196), ArrayList<SceneParams>())
            }
        }
    }

    private companion object {
        const val HOT_WORD_LIMIT = 10
    }
}
