/*
 * Observer for the append stream of the hot news list: each emitted Result2 carries the next page,
 * which is either added to the fragment's list adapter or marks the end of the list. It switches
 * the refresh layout's load state between NO_MORE and NORMAL, and passes the raw page through
 * HotNewsViewModel.appendNews before adding the result to the adapter returned by getViewModel2.
 */
package app.news.hot;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.List;

import app.media.model.Result2;
import app.image.fragment.FragmentLoaderName;
import app.databinding.HotNewsBinding;
import app.text.codec.bytes.core.ByteStrings;
import androidx.lifecycle.Observer;
import StringDecryptor.StringDecryptor.StringDecoder;
import runtime.check.internal.Preconditions;

public final class HotListChangeObserver implements Observer {

    public final HotNewsFragment fragment;

    public HotListChangeObserver(HotNewsFragment hotNewsFragment) {
        this.fragment = hotNewsFragment;
    }

    @Override
    public final void onChanged(Object o) {
        HotNewsFragment.Companion companion = HotNewsFragment.Companion;
        Preconditions.checkNotNull(this.fragment, StringDecoder.decode(new byte[]{}, 241));
        Result2 newState = (Result2) o;
        // The result's success flag is not consulted; a null value, for example from a failed
        // load, is handled the same as an empty page.
        List appendData = (List) newState.getValue();
        FragmentLoaderName.INSTANCE.getHolder().info(ByteStrings.decode(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 239), null);
        boolean empty = false;
        if (appendData != null && !appendData.isEmpty()) {
            empty = false;
        } else {
            empty = true;
        }
        // A null or empty page sets NO_MORE and returns without touching the adapter, so the items
        // already shown stay; a page of 10 records instead sets NORMAL and adds what appendNews
        // builds from those 10.
        if (empty) {
            ((HotNewsBinding) this.fragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
            return;
        }
        ((HotNewsBinding) this.fragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
        // appendNews is called with false here, whereas the full-load observer passes true.
        this.fragment.getViewModel2().addItems(((HotNewsViewModel) this.fragment.getViewModel()).appendNews(false, appendData));
    }
}
