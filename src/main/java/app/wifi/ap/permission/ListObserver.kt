/*
 * Handles list events: an outcome is logged through the fragment's shared model and its items go
 * to the fragment's adapter, while empty and loading events change nothing.
 */
package app.wifi.ap.permission

import app.base.ui.core.list.adapter.WifiApAdapter
import app.base.ui.core.list.state.WifiApEvent
import app.base.ui.core.list.state.WifiApEvent.EmptyEvent
import app.base.ui.core.list.state.WifiApEvent.LoadingEvent
import app.base.ui.core.list.state.WifiApEvent.Outcome
import app.codec.base64.Base64Decoder
import com.vellafen.peldenia.ui.scenes.model.ap.WifiApFragment
import support.live.Observer

class ListObserver<ItemImpl>(val owner: WifiApFragmentObserver) : Observer<WifiApEvent<ItemImpl>> {

    override fun onChanged(t: WifiApEvent<ItemImpl>) {
        when (t) {
            is Outcome<*> -> {
                // The adapter and the item list are cast to ItemImpl without a runtime check,
                // because generic types are erased.
                WifiApFragment.getSharedModel(owner.fragment).logger.info(Base64Decoder.decode(byteArrayOf(), 64))
                (owner.fragment.adapterLazy.value as WifiApAdapter<ItemImpl>)
                    .submitList(t.items as List<ItemImpl>)
            }
            is EmptyEvent -> {

            }
            is LoadingEvent -> {

            }
        }
    }


}
