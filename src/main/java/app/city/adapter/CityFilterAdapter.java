/*
 * Backs a search field's list of City rows. getView shows each city's name in a stock single-line
 * item. getFilter runs a keyword query against the city database through CityDao on the filter's
 * worker thread, then swaps the shown list on the main thread. The cities list is the shared
 * state: publishResults replaces it, and getCount, getItem and getView read it, so one filter pass
 * changes what every position points to.
 */
package app.city.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.List;

import oo0o00O0.oO0oOOoO.oooOOo0;

import app.city.R;
import app.city.dao.CityDao;
import app.city.model.City;
import app.city.util.ResUtils;
import app.text.SpanHelper;

/**
 * @description 查询 城市列表 adapter
 */
public class CityFilterAdapter extends BaseAdapter implements Filterable {

    /**
     * Rows currently shown; getCount reports 0 while it is null.
     */
    public List<City> cities;

    public Context context;
    public CityDao cityDao;

    public CityFilterAdapter(Context context, List<City> cities, CityDao cityDao) {
        this.context = context;
        this.cities = cities;
        this.cityDao = cityDao;
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int i) {
        return cities.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id only holds until the next filter pass replaces cities.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A holder is built and tagged only for a fresh row view, so the text color is set once
        // per view; recycled views get their TextView back from the tag.
        if (null == view) {
            holder = new ViewHolder();
            view = View.inflate(context, android.R.layout.simple_list_item_1, null);
            holder.cityText = view.findViewById(android.R.id.text1);
            holder.cityText.setTextColor(ResUtils.getColor2(context, R.color.black));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        City city = cities.get(i);
        holder.cityText.setText(city.cityName);
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String s = charSequence.toString().trim();
                FilterResults filterResults = new FilterResults();
                // Blank or whitespace-only input returns results with count 0 and null values, so
                // publishResults sets cities to null and invalidates the list.
                if (s.length() == 0) {
                    return filterResults;
                }
                String keyword = charSequence.toString().trim();
                // The trimmed keyword is wrapped through SpanHelper into one argument string, and
                // the same value is passed as both selection arguments of the query below.
                String selectionArg = SpanHelper.finishBuilder(new byte[]{}, 130, SpanHelper.startBuilder(keyword));
                Cursor cursor = cityDao.getHelper().query(oooOOo0.oo0ooO0(new byte[]{}, 49), selectionArg, selectionArg);
                List<City> list = cityDao.readCities(cursor);
                // Closed only after readCities has copied every row into City objects, so the
                // returned list stays usable.
                cursor.close();
                filterResults.count = list.size();
                filterResults.values = list;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                cities = (List<City>) filterResults.values;
                // A non-empty result refreshes the rows; an empty one invalidates the list so the
                // view drops its current contents.
                if (filterResults.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /**
     * viewHolder缓存
     */
    public class ViewHolder {
        public TextView cityText;
    }
}
