package app.storage.documents

import io.reactivex.rxjava3.functions.Consumer as Callback2
import app.storage.StorageItem

internal class SizeAccumulator(
    val item: StorageItem
): Callback2<Long> {
    override fun accept(size: Long) {
        item.length += size
    }
}
