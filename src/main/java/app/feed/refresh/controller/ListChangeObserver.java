package app.feed.refresh.controller;

import java.util.List;

import ads.cpu.feed.ExtraHeaders;
import app.ad.host.api.HostListener;
import app.codec.base64.Base64Decoder;
import app.databinding.ListBinding;
import app.adapt.logging.tracker.LogHelper;
import app.media.model.Result2;
import app.model.Triple;
import app.pages.EventTracker;
import app.pages.model.PageLifecycle;
import app.pages.model.PageRecord;
import support.lifecycle.Observer;
import StringDecryptor.StringDecryptor.StringDecoder;

public final class ListChangeObserver implements Observer {
    public final NewsSingleFragment fragment;
    public ListChangeObserver(final NewsSingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final Result2 result = (Result2) o;
        ((ListBinding) this.fragment.getBinding()).refreshLayout.setRefreshing(false);
        if (result.isSuccess()) {
            final List data = (List) result.value;
            final boolean isEmpty = data == null || data.isEmpty();
            if (!isEmpty) {
                final List<PageRecord> filteredItems = ExtraHeaders.toPageRecords(data);
                LogHelper.info(EventTracker.holder, StringDecoder.decrypt(new byte[]{}, 170), StringDecoder.decrypt(new byte[]{}, 223), null, 4, null);
                if (((ListBinding) this.fragment.getBinding()).recyclerView.getAdapter() == null) {
                    ((ListBinding) this.fragment.getBinding()).recyclerView.setAdapter(this.fragment.getActivityViewModel());
                }
                // Release the host listeners held by the items that are about to be replaced
                for (final Object next : this.fragment.getActivityViewModel().items) {
                    if (next instanceof Triple) {
                        final HostListener hostListener = ((Triple) next).config;
                        if (hostListener == null) {
                            continue;
                        }
                        hostListener.close();
                    }
                }
                this.fragment.getActivityViewModel().setItems(((NewsSingleViewModel) this.fragment.getViewModel()).buildItems(true, filteredItems));
            }
            else if (this.fragment.getActivityViewModel().items.isEmpty()) {
                ((ListBinding) this.fragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
        }
        else {
            LogHelper.info(EventTracker.holder, Base64Decoder.decodeAndDecrypt(new byte[]{}, 187), StringDecoder.decrypt(new byte[]{}, 77) + result.code + StringDecoder.decrypt(new byte[]{}, 153) + result.message, null, 4, null);
            if (this.fragment.getActivityViewModel().items.isEmpty()) {
                ((ListBinding) this.fragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
        }
        final PageLifecycle activityViewModel = this.fragment.getNewsViewModel().activityViewModel;
        if (activityViewModel != null) {
            activityViewModel.setActive(result.isSuccess());
        }
    }
}
