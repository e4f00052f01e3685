/*
 * Declares the single entry point for scanning folders against a map of details and delivering
 * each result as a Category through a callback.
 */
package app.storage.documents

import app.media.model.Category
import model.entry.Detail
import io.reactivex.rxjava3.functions.Consumer

interface DocumentScanner {
    fun scanFolders(map: Map<String, List<Detail>>, priority: Int = -1, callback: Consumer<Category>)
}
