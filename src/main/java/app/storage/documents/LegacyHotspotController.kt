package app.storage.documents

import app.storage.StorageItem
import io.reactivex.rxjava3.functions.Consumer

// Adds each file size it is given to the length of the folder item
internal class LegacyHotspotController(private val item: StorageItem) : Consumer<Long> {
    override fun accept(size: Long) {
        item.length += size
    }
}
