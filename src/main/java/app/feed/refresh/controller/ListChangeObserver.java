/*
 * Applies the result of a full list load to a news fragment. It stops the pull-to-refresh spinner,
 * and on a non-empty success it converts the data to PageRecords and swaps in freshly built items.
 * On an empty success or a failure it shows the empty view only when no items are displayed. It
 * then sets the page lifecycle's active flag from the result's success.
 */
package app.feed.refresh.controller;

import android.view.View;
import java.util.List;

import app.main.feature.news.data.NewsConverter;
import app.ad.host.api.HostListener;
import app.codec.base64.Base64Decoder;
import app.databinding.ListBinding;
import app.image.fragment.FragmentLoaderName;
import app.media.model.Result2;
import app.model.SceneParams;
import app.pages.model.PageLifecycle;
import app.pages.model.PageRecord;
import androidx.lifecycle.Observer;
import StringDecryptor.StringDecryptor.StringDecoder;

public final class ListChangeObserver implements Observer {
    public final NewsSingleFragment fragment;
    public ListChangeObserver(final NewsSingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        // Only Result2 values are expected; any other type throws ClassCastException here.
        final Result2 result = (Result2) o;
        ((ListBinding) this.fragment.getBinding()).refreshLayout.setRefreshing(false);
        if (result.isSuccess()) {
            final List data = (List) result.getValue();
            // A null list is handled the same as an empty one.
            final boolean isEmpty = data == null || data.isEmpty();
            if (!isEmpty) {
                final List<PageRecord> filteredItems = NewsConverter.toPageRecords(data);
                FragmentLoaderName.INSTANCE.getHolder().info(StringDecoder.decrypt(new byte[]{}, 170), StringDecoder.decrypt(new byte[]{}, 223), null);
                // The adapter is attached on the first non-empty success only; the activity view
                // model is passed as the adapter.
                if (((ListBinding) this.fragment.getBinding()).recyclerView.getAdapter() == null) {
                    ((ListBinding) this.fragment.getBinding()).recyclerView.setAdapter(this.fragment.getActivityViewModel());
                }
                // Release the host listeners held by the items that are about to be replaced
                for (final Object next : this.fragment.getActivityViewModel().getItems()) {
                    // Only SceneParams items hold a listener; all other item types are skipped.
                    if (next instanceof SceneParams) {
                        final HostListener hostListener = ((SceneParams) next).config;
                        if (hostListener == null) {
                            continue;
                        }
                        hostListener.close();
                    }
                }
                // Replaces the whole list, so it must run after the loop above has closed the old
                // items' listeners.
                this.fragment.getActivityViewModel().setItems(((NewsSingleViewModel) this.fragment.getViewModel()).buildItems(true, filteredItems));
            }
            else if (this.fragment.getActivityViewModel().getItems().isEmpty()) {
                ((ListBinding) this.fragment.getBinding()).emptyLayout.emptyView.setVisibility(View.VISIBLE);
            }
        }
        else {
            FragmentLoaderName.INSTANCE.getHolder().info(Base64Decoder.decodeAndDecrypt(new byte[]{}, 187), StringDecoder.decrypt(new byte[]{}, 77) + result.getCode() + StringDecoder.decrypt(new byte[]{}, 153) + result.getMessage(), null);
            // On failure any items already shown stay in place; the empty view appears only when
            // the list has nothing left to show.
            if (this.fragment.getActivityViewModel().getItems().isEmpty()) {
                ((ListBinding) this.fragment.getBinding()).emptyLayout.emptyView.setVisibility(View.VISIBLE);
            }
        }
        // Runs after both branches, so a failure marks the lifecycle inactive and a success marks
        // it active.
        final PageLifecycle activityViewModel = this.fragment.getNewsViewModel().getLifecycleHelper();
        // A missing lifecycle helper is skipped.
        if (activityViewModel != null) {
            activityViewModel.setActive(result.isSuccess());
        }
    }
}
