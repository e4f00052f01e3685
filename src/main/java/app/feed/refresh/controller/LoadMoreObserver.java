/*
 * Handles the result of a next-page load by updating the refresh layout's load state and appending
 * the new items to the list.
 */
package app.feed.refresh.controller;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.List;

import app.codec.base64.Base64Decoder;
import app.databinding.ListBinding;
import app.image.fragment.FragmentLoaderName;
import app.media.model.Result2;
import androidx.lifecycle.Observer;

public final class LoadMoreObserver implements Observer {
    public final NewsSingleFragment fragment;
    public LoadMoreObserver(final NewsSingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        final Result2 result = (Result2)t;
        // The parameter is reused to hold the page data; the result itself is not checked for
        // success.
        t = result.getValue();
        FragmentLoaderName.INSTANCE.getHolder().info(Base64Decoder.decodeAndDecrypt(new byte[]{}, 61), Base64Decoder.decodeAndDecrypt(new byte[]{}, 146), null);
        // A null or empty page marks the list as having no more data; a non-empty page resets the
        // state to NORMAL.
        if (t == null || ((List)t).isEmpty()) {
            ((ListBinding) this.fragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
        }
        else {
            ((ListBinding) this.fragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
            // Appends items built with false, whereas a full load uses true and replaces the list.
            this.fragment.getActivityViewModel().addItems(((NewsSingleViewModel)this.fragment.getViewModel()).buildItems(false, (List)t));
        }
    }
}
