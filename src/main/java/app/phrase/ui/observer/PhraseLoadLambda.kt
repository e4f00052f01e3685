/*
 * Resets the model, reads the BlockPair on the IO dispatcher, then assigns it to loadResult after
 * resuming on the caller's context.
 */
package app.phrase.ui.observer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 题项数据加载协程
 */
class PhraseLoadLambda(private val viewModel: PhraseViewModel) {
    suspend fun run() {
        viewModel.viewModel.model.reset()
        val loadResult = viewModel.loadResult
        val repository = viewModel.viewModel
        // 在 IO 线程读取数据后写回 LiveData
        loadResult.value = withContext(Dispatchers.IO) { repository.getBlockPair() }
    }
}
