package com.tz.gg.zz.citypicker.views.pull2refresh;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.citypicker.list.ItemViewHolder;
import app.citypicker.list.listener.CityItem;

/** A list adapter with header views (keyed by their view type) above its items. */
public abstract class SimpleBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<T> dataList = new ArrayList<>();
    public SparseArray<View> headerViews = new SparseArray<>();
    public CityItem itemListener;

    public SimpleBaseAdapter(Context context) {
        this.context = context;
    }

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public int getHeaderCount() {
        return headerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderCount() ? headerViews.keyAt(position) : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View header = headerViews.get(viewType);
        if (header != null) {
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            int index = position - getHeaderCount();
            ((ItemViewHolder) holder).bind(dataList.get(index), index);
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + dataList.size();
    }
}
