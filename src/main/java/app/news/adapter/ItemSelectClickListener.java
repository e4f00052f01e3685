package app.news.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.provider.ItemProvider;
import app.news.base.model.feed.entity.NewsItem;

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
        ItemProvider provider = recyclerView;
        int layoutPosition = viewHolder.getLayoutPosition();
        // Marks the clicked item and redraws only that row.
        ((NewsItem) provider.getAdapter().getData().get(layoutPosition)).selected = true;
        provider.getAdapter().notifyItemChanged(layoutPosition);
    }
}
