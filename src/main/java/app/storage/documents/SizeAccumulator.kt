/*
 * Adds each received size to item.length, so 10 then 5 adds 15.
 */
package app.storage.documents

import io.reactivex.rxjava3.functions.Consumer
import app.storage.StorageItem

internal class SizeAccumulator(
    val item: StorageItem
): Consumer<Long> {
    override fun accept(size: Long) {
        item.length += size
    }
}
