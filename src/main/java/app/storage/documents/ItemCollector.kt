package app.storage.documents

import android.content.Context
import io.reactivex.rxjava3.functions.Consumer as Callback2
import app.storage.StorageItem
import model.entry.Detail

internal class ItemCollector(
    owner: DocumentTreeScanner,
    context: Context,
    val packageGroups: Map<String, List<Detail>>,
    val items: MutableList<StorageItem>
) : Callback2<StorageItem> {
    override fun accept(source: StorageItem) {
        items.add(source)
    }
}
