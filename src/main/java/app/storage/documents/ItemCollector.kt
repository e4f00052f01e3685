/*
 * Collects every StorageItem it is handed by appending it to the caller's mutable list, which then
 * holds the results.
 */
package app.storage.documents

import android.content.Context
import io.reactivex.rxjava3.functions.Consumer
import app.storage.StorageItem
import model.entry.Detail

internal class ItemCollector(
    owner: DocumentTreeScanner,
    context: Context,
    val packageGroups: Map<String, List<Detail>>,
    val items: MutableList<StorageItem>
) : Consumer<StorageItem> {
    override fun accept(source: StorageItem) {
        items.add(source)
    }
}
