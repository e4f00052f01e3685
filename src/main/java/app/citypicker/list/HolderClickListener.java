package app.citypicker.list;

import android.view.View;

import app.city.model.City;
import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

/** A row's click: hands its city to the list's item listener. */
public class HolderClickListener implements View.OnClickListener {
    public ItemViewHolder holder;
    public Object item;

    public HolderClickListener(ItemViewHolder holder, Object item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        SimpleBaseAdapter<?> adapter = (SimpleBaseAdapter<?>) holder.getBindingAdapter();
        if (adapter != null && adapter.itemListener != null) {
            adapter.itemListener.selectCity((City) item);
        }
    }
}
