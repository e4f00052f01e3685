/*
 * Observer for the full-load stream of the hot news list, covering the first load and
 * pull-to-refresh results. Each emitted Result2 stops the refresh spinner, then either replaces
 * the adapter contents with the converted records, shows the empty view, or logs the failure;
 * last, it marks the view model's data source active only when the load succeeded. The adapter is
 * the object returned by getViewModel2, attached to the RecyclerView on the first non-empty
 * success.
 */
package app.news.hot;

import android.view.View;

import java.util.Iterator;
import java.util.List;

import app.media.model.Result2;
import app.ad.host.api.HostListener;
import app.image.fragment.FragmentLoaderName;
import app.pages.model.PageLifecycle;
import app.pages.model.PageRecord;
import app.main.feature.news.data.NewsConverter;
import app.databinding.HotNewsBinding;
import app.model.SceneParams;
import app.text.codec.bytes.core.ByteStrings;
import androidx.lifecycle.Observer;
import StringDecryptor.StringDecryptor.StringDecoder;
import runtime.check.internal.Preconditions;

public final class HotListDataObserver implements Observer {
    public final HotNewsFragment presenter;

    public HotListDataObserver(HotNewsFragment hotNewsFragment) {
        this.presenter = hotNewsFragment;
    }

    @Override
    public final void onChanged(Object o) {
        Result2 it = (Result2) o;
        HotNewsFragment.Companion companion = HotNewsFragment.Companion;
        Preconditions.checkNotNull(this.presenter, ByteStrings.decode(new byte[]{}, 75));
        HotNewsFragment hotNewsFragment = this.presenter;
        Preconditions.checkState(it, StringDecoder.decode(new byte[]{}, 19));
        ((HotNewsBinding) hotNewsFragment.getBinding()).refreshLayout.setRefreshing(false);
        // The spinner is stopped before this branch so it ends in every outcome: success with
        // data, empty success, or failure.
        if (it.isSuccess()) {
            List records = (List) it.getValue();
            boolean empty = false;
            if (records != null && !records.isEmpty()) {
                empty = false;
            } else {
                empty = true;
            }
            if (!empty) {
                NewsConverter converter = NewsConverter.INSTANCE;
                // NewsConverter turns the raw records into PageRecord entries, and appendNews
                // builds the adapter items from those.
                List<PageRecord> pageRecords = NewsConverter.toPageRecords(records);
                FragmentLoaderName.INSTANCE.getHolder().info(ByteStrings.decode(new byte[]{}, 50), ByteStrings.decode(new byte[]{}, 134), null);
                // The adapter is attached only once; later loads swap its items, so the same
                // adapter instance serves every refresh.
                if (((HotNewsBinding) hotNewsFragment.getBinding()).recyclerView.getAdapter() == null) {
                    ((HotNewsBinding) hotNewsFragment.getBinding()).recyclerView.setAdapter(hotNewsFragment.getViewModel2());
                }
                // release the listeners held by the items that are about to be replaced
                Iterator<Object> iterator = hotNewsFragment.getViewModel2().getItems().iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // Only SceneParams items carry a HostListener in config; other item types are
                    // skipped and a null config is tolerated.
                    if (next instanceof SceneParams) {
                        SceneParams triple = (SceneParams) next;
                        HostListener listener = triple.config;
                        if (listener != null) {
                            listener.close();
                        }
                    }
                }
                // appendNews gets true here where the append observer passes false; the loop above
                // must run first because it walks the items held before this call.
                hotNewsFragment.getViewModel2().setItems(((HotNewsViewModel) hotNewsFragment.getViewModel()).appendNews(true, pageRecords));
            } else if (hotNewsFragment.getViewModel2().getItems().isEmpty()) {
                ((HotNewsBinding) hotNewsFragment.getBinding()).emptyStateBinding.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            // The log line joins the result's code and message between two decoded text fragments.
            FragmentLoaderName.INSTANCE.getHolder().info(ByteStrings.decode(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 145) + it.getCode() + StringDecoder.decode(new byte[]{}, 179) + it.getMessage(), null);
            // As with an empty success, the empty view appears only when the adapter holds no
            // items, so a failed refresh leaves the previous list on screen.
            if (hotNewsFragment.getViewModel2().getItems().isEmpty()) {
                ((HotNewsBinding) hotNewsFragment.getBinding()).emptyStateBinding.emptyView.setVisibility(View.VISIBLE);
            }
        }
        PageLifecycle pageLifecycle = ((HotNewsViewModel) hotNewsFragment.getViewModel()).getDataSource();
        // getDataSource may return null, in which case nothing is flagged; otherwise active
        // follows isSuccess, so an empty but successful load still sets it true.
        if (pageLifecycle != null) {
            pageLifecycle.setActive(it.isSuccess());
        }
    }
}
