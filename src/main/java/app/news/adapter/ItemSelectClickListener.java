/*
 * Click handler for a news list row. On click it finds the row's item by the holder's layout
 * position, marks that PageRecord visible, and asks the adapter to refresh that one position.
 */
package app.news.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.pages.model.PageRecord;

public final class ItemSelectClickListener implements View.OnClickListener {

    public final NewsAdAdapter.NewsAdViewHolder holder;
    public final NewsAdAdapter recyclerView;

    public ItemSelectClickListener(NewsAdAdapter.NewsAdViewHolder holder, NewsAdAdapter recyclerView) {
        this.holder = holder;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onClick(View v) {
        RecyclerView.ViewHolder viewHolder = holder;
        NewsAdAdapter provider = recyclerView;
        // The layout position is read at click time, so it reflects where the row sits now, not
        // where it was when the listener was built.
        int layoutPosition = viewHolder.getLayoutPosition();
        // Marks the clicked item and redraws only that row.
        ((PageRecord) provider.getAdapterItems().get(layoutPosition)).setVisible(true);
        provider.getAdapter().notifyItemChanged(layoutPosition);
    }
}
