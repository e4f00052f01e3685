package app.citypicker.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A list row inflated from its layout; finds its views once, then binds each item. */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        initView();
    }

    public abstract void initView();

    public abstract void bind(Object item, int position);
}
