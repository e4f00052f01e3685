/*
 * Reads each observed value as an Int index and calls the fragment's applyFilter only when that
 * index is in its ids.
 */
package app.clean.document

import androidx.lifecycle.Observer

/**
 * 观察到的值包含在 ids 中时，交给 DocumentSortFragment 处理
 */
class SelectionChangeListener<T>(private val holder: DocumentSortFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // A non-Int value throws on this cast, while null passes through.
        val index = value as Int?
        if (!holder.ids.contains(index)) return
        holder.applyFilter(index!!)
    }
}
