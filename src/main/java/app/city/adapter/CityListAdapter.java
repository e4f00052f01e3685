/*
 * Binds City items into a RecyclerView using a city_item row that holds a name and a section
 * letter, coloring the letter with the color given at construction. A click on each row goes
 * through HolderClickListener together with its City. The letter header appears only where a new
 * sortLetter group starts, so headers come out right only when dataList is ordered by sortLetter.
 */
package app.city.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.city.R;
import app.city.model.City;
import app.citypicker.list.HolderClickListener;
import app.citypicker.list.ItemViewHolder;
import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

/**
 * Description: 城市列表适配器
 */

public class CityListAdapter extends SimpleBaseAdapter<City> {
    /**
     * Text color given to every visible section letter.
     */
    public int highlightColor;

    public CityListAdapter(Context context, int highlightColor) {
        super(context);
        this.highlightColor = highlightColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        ItemViewHolder cityViewHolder = new ItemViewHolder(parent, R.layout.city_item) {

            public TextView nameText, letterText;

            @Override
            public void bind(Object item, int position) {
                City city = (City) item;
                itemView.setOnClickListener(new HolderClickListener(this, city));
                nameText.setText(city.cityName);
                // 显示索引
                boolean showIndex = position > 0
                        ? !TextUtils.equals(dataList.get(position - 1).sortLetter, city.sortLetter)
                        : true;
                // A header shows at position 0 and wherever the previous item's letter differs;
                // for letters A, A, B, headers show at positions 0 and 2 only. TextUtils.equals
                // counts two null letters as equal.
                if (showIndex) {
                    letterText.setTextColor(highlightColor);
                    letterText.setVisibility(View.VISIBLE);
                    letterText.setText(city.sortLetter);
                } else {
                    // GONE rather than INVISIBLE, so a recycled row also gives up the header's
                    // space.
                    letterText.setVisibility(View.GONE);
                }
            }

            @Override
            public void initView() {
                letterText = (TextView) itemView.findViewById(R.id.c_item_py_tv);
                nameText = (TextView) itemView.findViewById(R.id.c_item_name_tv);
            }
        };
        return cityViewHolder;
    }
}
