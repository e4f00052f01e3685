/*
 * Pushes the metrics of a BlockPair to the model, then publishes that same pair as the current
 * load result.
 */
package app.phrase.ui.observer

import app.layout.model.BlockPair

class PhraseSaveCoroutine(
    val viewModel: PhraseViewModel,
    val item: BlockPair,
) {

    // 统计数据
    suspend fun execute() {
        viewModel.viewModel.model.setNext(item.metrics)
        viewModel.loadResult.publish(item)
    }
}
