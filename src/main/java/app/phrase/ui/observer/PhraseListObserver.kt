/*
 * Rebuilds the phrase screen each time a LayoutBlock is observed. Each list gets its adapter on
 * the first update, and later updates swap the adapter's data and redraw it in full. After that
 * the banner is removed, and any running load job is cancelled and replaced with a new refresh in
 * the fragment's lifecycle scope.
 */
package app.phrase.ui.observer

import app.module.main.phrase.databinding.PhraseBinding
import app.layout.model.LayoutBlock
import game.phrase.adapter.PhraseAdapter
import game.phrase.adapter.PhraseAnswerAdapter
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class PhraseListObserver<T>(val fragment: PhraseFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // This cast throws if value is null or not a LayoutBlock.
        val data = value as LayoutBlock
        val adapter = fragment.listAdapter
        if (adapter == null) {
            fragment.listAdapter = PhraseAdapter(data.entries)
            fragment.binding.phraseRecyclerView.adapter = fragment.listAdapter
        } else {
            adapter.phrases = data.entries
            adapter.notifyDataSetChanged()
        }
        val itemAdapter = fragment.itemAdapter
        if (itemAdapter == null) {
            fragment.itemAdapter = PhraseAnswerAdapter(data.items)
            fragment.binding.answerRecyclerView.adapter = fragment.itemAdapter
            // The click listener is set only when the answer adapter is first created, and later
            // updates keep it.
            fragment.itemAdapter?.listener = fragment.PhraseItemClickListener()
        } else {
            itemAdapter.items = data.items
            itemAdapter.notifyDataSetChanged()
        }
        fragment.removeBannerView()
        // Cancelling the old job first means the fragment holds a reference to one refresh job at
        // a time.
        fragment.loadJob?.let { it.cancel(null) }
        fragment.loadJob = fragment.lifecycleScope.launch { PhraseRefreshLambda(fragment).run() }
    }
}
