/*
 * Refreshes one row of the PhraseFragment list for each emitted value: the value is cast to
 * TagEntry and its count becomes the adapter position, while a null count or a missing adapter
 * skips the refresh.
 */
package app.phrase.ui.observer

import androidx.lifecycle.Observer
import app.layout.model.TagEntry
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class AdapterChangeObserver<T>(private val fragment: PhraseFragment) : Observer<T> {

    override fun onChanged(it: T) {
        val entry = (it as TagEntry)
        val adapterPos = entry.count
        if (adapterPos != null) {
            val position = (adapterPos).toInt()
            fragment.listAdapter?.notifyItemChanged(position)
        }
    }
}
