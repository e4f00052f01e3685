package app.phrase.ui.observer

import app.module.main.phrase.databinding.PhraseBinding
import app.layout.model.LayoutBlock
import game.phrase.adapter.PhraseAdapter
import game.phrase.adapter.PhraseAnswerAdapter
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import oo0o00O0.ooOoOooO.oOoOoO00

class PhraseListObserver<T>(val fragment: PhraseFragment) : oOoOoO00 {
    override fun onChanged(value: Any?) {
        val data = value as LayoutBlock
        val adapter = fragment.listAdapter
        if (adapter == null) {
            fragment.listAdapter = PhraseAdapter(data.entries)
            (fragment.getBinding() as PhraseBinding).phraseRecycler.adapter = fragment.listAdapter
        } else {
            adapter.phrases = data.entries
            adapter.notifyDataSetChanged()
        }
        val itemAdapter = fragment.itemAdapter
        if (itemAdapter == null) {
            fragment.itemAdapter = PhraseAnswerAdapter(data.items)
            (fragment.getBinding() as PhraseBinding).answerRecycler.adapter = fragment.itemAdapter
            fragment.itemAdapter?.itemClickListener = com.mc.cpyr.module_phrase.ui.PhraseItemClickListener()
        } else {
            itemAdapter.items = data.items
            itemAdapter.notifyDataSetChanged()
        }
        fragment.removeBannerView()
        fragment.loadJob?.let { Ooooo.oooo00.oooo00.ooO000o0.oooo00.oo0O0OO0(it, null, 1, null) }
        fragment.loadJob = Ooooo.oooo00.oooo00.ooO000o0.oooo00.ooOo0o0O(
            fragment.getScope(),
            null,
            null,
            PhraseRefreshLambda(fragment, null),
            3,
            null
        )
    }
}
