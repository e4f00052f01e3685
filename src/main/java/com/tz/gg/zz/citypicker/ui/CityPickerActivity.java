/*
 * Shows a searchable, letter-indexed list of cities read through a CityDao, topped by a header
 * with the located city, recently chosen cities and hot cities, and hands the chosen city back to
 * its caller. onCreate runs initView, which reads Options from the intent, styles the title bar,
 * registers on EventBus, opens the DAO, loads all cities and the side-bar labels, builds the
 * header and wires the list and search adapters. Header buttons, search suggestions and the
 * located city all end in selectCity, which records a timestamp for the city's zip code, posts the
 * city and finishes with RESULT_OK. A CityLabel event later fills in the located city.
 */
package com.tz.gg.zz.citypicker.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.tz.gg.zz.citypicker.bean.Options;
import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;
import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.city.picker.lib.core.Colors;
import app.city.picker.lib.core.Dimens;
import app.city.picker.lib.core.Drawables;
import app.city.picker.lib.core.Ids;
import app.city.picker.lib.core.Layouts;
import app.city.picker.lib.core.Strings;
import app.city.adapter.CityFilterAdapter;
import app.city.adapter.CityListAdapter;
import app.city.dao.CityDao;
import app.city.model.City;
import app.city.model.CityLabel;
import app.city.model.Placeholder;
import app.city.util.DensityUtil;
import app.city.util.ResIds;
import app.city.util.ResUtils;
import app.citypicker.list.listener.CityItem;
import app.codec.StringCodec;
import app.text.SpanHelper;
import StringDecryptor.StringDecryptor.StringDecoder;
import base.ui.activity.BaseActivity;

import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves as click, text, side-bar and suggestion listener, so the handlers below
 * share the fields set up in initView.
 */
public class CityPickerActivity extends BaseActivity implements View.OnClickListener, CityItem, WaveSideBar.OnSelectIndexItemListener, AdapterView.OnItemClickListener, TextWatcher {
    public ImageButton clearButton;
    public View titleRoot;
    public ImageButton backButton;
    public AutoCompleteTextView searchInput;
    public GridLayout historyGroup;
    public TextView historyTitle;
    public GridLayout hotGroup;
    public TextView hotTitle;
    public TextView gpsSelectText;
    public FrameLayout gpsLocation;
    public RefreshRecyclerView cityList;
    public WaveSideBar sideBar;
    public TextView locationText;

    /**
     * Builds one single-line, ellipsized header button 42dp tall; its width is itemWidth, which
     * initLocationHeader computes before any button is created, with 10dp right and bottom
     * margins.
     */
    public Button createCityButton() {
        // 10dp, the same amount subtracted from each column in itemWidth, so a button plus its
        // margin fits one grid column.
        final int margin = DensityUtil.dpToPx(getApplicationContext(), 12 - 2);
        final int padding = DensityUtil.dpToPx(getApplicationContext(), 3);
        Button button = new Button(this);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.height = DensityUtil.dpToPx(getApplicationContext(), 42);
        params.width = itemWidth;
        params.bottomMargin = margin;
        params.rightMargin = margin;
        button.setLayoutParams(params);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(Drawables.button_selector);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setMaxLines(1);
        button.setTextColor(getResources().getColor(Colors.black));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        return button;
    }
    /**
     * Full city list from initCities; the list adapter, the search adapter and the side-bar lookup
     * all use this same list.
     */
    public List<City> cities;
    public List<City> hotCities;
    public List<City> historyCities;
    /**
     * Caches side-bar letter to index in cities, without header rows; filled lazily by
     * onSelectIndexItem.
     */
    public HashMap<String, Integer> indexMap;
    public CityListAdapter listAdapter;
    public CityFilterAdapter searchAdapter;
    public Options options;
    public String[] hotCityNames;
    /**
     * Capped at 12 in initLocationHeader before it is used as a query argument.
     */
    public int historyCount;
    public View headerView;
    public int itemWidth;
    /**
     * Only changed by updateLocationCity, and only while locating is enabled.
     */
    public City currentCity;
    public boolean locateEnabled;
    public CityDao dao;
    /**
     * Side-bar labels: one fixed decoded label first, then one per row of the index query.
     */
    public List<String> cityNames;

    @Override
    public void onClick(View view) {
        // Every header city button carries the same id Ids.header_city_button, so the city is told
        // apart by the City stored in its tag.
        final int id = view.getId();
        if (id == Ids.title_back_ib) {
            onBackPressed();
        } else if (id == Ids.title_searchclear_ib) {
            searchInput.setText("");
        } else if (id == Ids.ll_gps_location) {
            // gpsLocation only gets this listener while currentCity is non-null, so this branch
            // has a city to select.
            selectCity(currentCity);
        } else if (id == Ids.header_city_button) {
            selectCity((City) view.getTag());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.city_picker);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A Placeholder is posted on every destroy, whether or not a city was picked; unregister
        // pairs with the register call in initView.
        EventBus.getDefault().post(new Placeholder());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // INVISIBLE rather than GONE keeps the clear button's space in the title bar when the
        // field is empty.
        clearButton.setVisibility(editable.length() <= 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item comes from the suggestion adapter; its name fills the field before selecting.
        City city = (City) adapterView.getAdapter().getItem(position);
        searchInput.setText(city.cityName);
        selectCity(city);
    }

    /**
     * Resolves a zip code in this order: the city's own zipCode; else a query by name; if no row,
     * a query by pinyin when pinyin is set, otherwise by provinceCode. A found zip code gets a
     * timestamp row, then the city is posted and returned.
     */
    public void selectCity(City city) {
        String zipCode = null;
        final CityDao cityDao = dao;
        if (!TextUtils.isEmpty(city.zipCode)) {
            zipCode = city.zipCode;
        } else {
            Cursor cursor = cityDao.getDatabase().query(StringDecoder.decode(new byte[]{}, 115), city.cityName);
            if (cursor.moveToNext()) {
                zipCode = cursor.getString(cursor.getColumnIndex(StringCodec.decode(new byte[]{}, 102)));
                cursor.close();
            } else if (!TextUtils.isEmpty(city.pinyin)) {
                cursor = cityDao.getDatabase().query(StringCodec.decode(new byte[]{}, 196), city.pinyin);
                if (cursor.moveToNext()) {
                    zipCode = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 11)));
                    cursor.close();
                }
            } else {
                cursor = cityDao.getDatabase().query(StringCodec.decode(new byte[]{}, 175), city.provinceCode);
                if (cursor.moveToNext()) {
                    zipCode = cursor.getString(cursor.getColumnIndex(StringCodec.decode(new byte[]{}, 224)));
                    cursor.close();
                }
            }
        }
        if (zipCode != null) {
            // Room for two values: the timestamp, plus the zip code added only for an insert.
            ContentValues values = new ContentValues(2);
            // Stored as the decimal string of epoch milliseconds.
            values.put(StringDecoder.decode(new byte[]{}, 2), System.currentTimeMillis() + "");
            // update returns the affected row count; zero means no row exists yet for this zip
            // code, so the insert below creates it.
            int num = cityDao.getDatabase().update(StringCodec.decode(new byte[]{}, 128), 5, values, StringDecoder.decode(new byte[]{}, 88), zipCode);
            if (num <= 0) {
                values.put(StringCodec.decode(new byte[]{}, 214), zipCode);
                cityDao.getDatabase().insert(StringDecoder.decode(new byte[]{}, 200), 5, values);
            }
        }
        // Delivered two ways: to EventBus subscribers and in the result intent for
        // startActivityForResult callers, before finish closes the screen.
        EventBus.getDefault().post(city);
        final Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(new byte[]{}, 19), city);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Offset 0 puts the target row at the top; the cast relies on the LinearLayoutManager set in
     * initView.
     */
    public void scrollToPosition(int location) {
        ((LinearLayoutManager) cityList.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(location, 0);
    }

    public void initView() {
        // Falls back to a default Options built from the application context when the intent
        // carries none.
        options = getIntent().getParcelableExtra(StringDecoder.decode(new byte[]{}, 11));
        if (options == null) {
            options = new Options(getApplicationContext());
        }
        // Drawables for title, search box and back icon are resolved through options.context, so
        // it must be set before those calls.
        options.context = getApplicationContext();
        locateEnabled = options.locateEnabled;
        currentCity = null;
        hotCityNames = options.hotCityNames;
        historyCount = options.historyCount;
        titleRoot = findViewById(Ids.title_root_rl);
        backButton = (ImageButton) findViewById(Ids.title_back_ib);
        clearButton = (ImageButton) findViewById(Ids.title_searchclear_ib);
        cityList = (RefreshRecyclerView) findViewById(Ids.c_p_content_rrv);
        sideBar = (WaveSideBar) findViewById(Ids.c_p_content_wsb);
        searchInput = (AutoCompleteTextView) findViewById(Ids.title_txt_et);
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchInput.addTextChangedListener(this);
        titleRoot.setBackgroundDrawable(ResUtils.getDrawable(options.context, options.titleBackground));
        searchInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, options.searchTextSize);
        searchInput.setTextColor(options.searchTextColor);
        searchInput.setBackgroundDrawable(ResUtils.getDrawable(options.context, options.searchBackground));
        backButton.setImageDrawable(ResUtils.getDrawable(options.context, options.backIcon));
        sideBar.setTextColor(options.indexTextColor);// 字体颜色
        sideBar.setTextSize(options.indexTextSize);// 字体大小
        if (options.translucentStatusBar) {
            // WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            getWindow().addFlags(67108864);
            final Context applicationContext = getApplicationContext();
            // Status bar height is cached in ResIds.statusBarHeight and read by reflection only
            // when not yet known; on failure the trace is printed and the cached value is used as
            // is.
            if (ResIds.statusBarHeight <= 0) {
                try {
                    Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, 25));
                    Object o = c.newInstance();
                    int parseInt = Integer.parseInt(c.getField(StringDecoder.decode(new byte[]{}, 165)).get(o).toString());
                    ResIds.statusBarHeight = applicationContext.getResources().getDimensionPixelSize(parseInt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            int statusHeight = ResIds.statusBarHeight;
            int actionBarHeight = applicationContext.getResources().getDimensionPixelSize(Dimens.title_bar_height);
            // Example: 56px title bar plus 24px status bar gives an 80px title root, whose top
            // padding grows by 24px so its content sits below the status bar.
            int height = actionBarHeight + statusHeight;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            titleRoot.setPadding(0, titleRoot.getPaddingTop() + statusHeight, 0, 0);
            titleRoot.setLayoutParams(params);
        }
        // Paired with the unregister in onDestroy; whenLocationSucc receives CityLabel events from
        // here on.
        EventBus.getDefault().register(this);
        dao = new CityDao(getApplicationContext(), options.databaseName);
        // cities must be loaded before the list adapter, side bar and search adapter below read
        // it.
        initCities();
        Cursor indexCursor = dao.getDatabase().query(StringCodec.decode(new byte[]{}, 200));
        // One extra slot for the fixed first label added next.
        ArrayList<String> names = new ArrayList<String>(indexCursor.getCount() + 1);
        names.add(StringCodec.decode(new byte[]{}, 198));
        while (indexCursor.moveToNext()) {
            names.add(indexCursor.getString(indexCursor.getColumnIndex(StringCodec.decode(new byte[]{}, 102))));
        }
        indexCursor.close();
        cityNames = names;
        listAdapter = new CityListAdapter(getApplicationContext(), options.indexTextColor);
        cityList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        cityList.setAdapter(listAdapter);
        // Runs after setAdapter because initLocationHeader only registers the header when the list
        // already has an adapter.
        initLocationHeader(cityList);
        cityList.setOnItemClickListener(this);
        // Pull-to-refresh is switched off; the list is filled once here.
        cityList.refreshLayout.setEnabled(false);
        SimpleBaseAdapter adapter = listAdapter;
        // A null cities list shows as an empty list.
        adapter.dataList = cities == null ? new ArrayList<>(0) : cities;
        listAdapter.notifyDataSetChanged();
        indexMap = new HashMap<String, Integer>(cityNames.size());
        sideBar.setIndexItems(cityNames.toArray(new String[cityNames.size()]));
        sideBar.setOnSelectIndexItemListener(this);

        // Suggestions use the same cities list and the same DAO as the rest of the screen.
        searchAdapter = new CityFilterAdapter(getApplicationContext(), cities, dao);
        searchInput.setAdapter(searchAdapter);
        searchInput.setOnItemClickListener(this);
    }

    /**
     * One decoded label jumps to position 0, the very top including the header. Other labels use
     * the cached index, or scan cities for the first row whose sortLetter equals the label and
     * cache it. Positions are shifted by the header count, e.g. one header and the first matching
     * city at index 5 scrolls to 6. A label with no matching city does nothing and is not cached,
     * so the scan repeats next time.
     */
    public void onSelectIndexItem(String paramString) {
        if (StringDecoder.decode(new byte[]{9}, 42).equals(paramString)) {
            scrollToPosition(0);
            return;
        }
        Integer index = this.indexMap.get(paramString);
        if (index != null) {
            scrollToPosition(listAdapter.getHeaderCount() + index);
        } else {
            for (int i = 0; i < this.cities.size(); i++) {
                if (this.cities.get(i).sortLetter.equals(paramString)) {
                    this.indexMap.put(paramString, i);
                    scrollToPosition(listAdapter.getHeaderCount() + i);
                    return;
                }
            }
        }
    }

    /**
     * Builds the header only once, guarded by headerView; each call still adds the header to the
     * adapter at the end.
     */
    private void initLocationHeader(RefreshRecyclerView listView) {
        if (headerView == null) {
            headerView = LayoutInflater.from(this).inflate(Layouts.city_picker_header, listView.getRecyclerView(), false);
            locationText = (TextView) headerView.findViewById(Ids.c_p_header_gps_tv);
            gpsLocation = (FrameLayout) headerView.findViewById(Ids.ll_gps_location);
            gpsSelectText = (TextView) headerView.findViewById(Ids.gps_location_select);
            historyTitle = (TextView) headerView.findViewById(Ids.c_p_header_historytitle_tv);
            historyGroup = (GridLayout) headerView.findViewById(Ids.c_p_header_historygroup_gl);
            hotTitle = (TextView) headerView.findViewById(Ids.c_p_header_hottitle_tv);
            hotGroup = (GridLayout) headerView.findViewById(Ids.c_p_header_hotgroup_gl);

            final Context applicationContext = getApplicationContext();
            // Screen width is cached in ResIds.screenWidth after the first lookup.
            int width = ResIds.screenWidth;
            if (width <= 0) {
                width = ((WindowManager) applicationContext.getSystemService(StringDecoder.decode(new byte[0], 164))).getDefaultDisplay().getWidth();
                ResIds.screenWidth = width;
            }
            // 宽度减去Padding除以列数，再减去Margin即为Button宽度
            itemWidth = (width - historyGroup.getPaddingRight() - historyGroup.getPaddingLeft()) / historyGroup.getColumnCount() - DensityUtil.dpToPx(this, 10);

            // initView sets currentCity to null first, so the header starts in its loading state.
            updateLocationCity(currentCity);

            // 历史访问城市
            historyCount = this.historyCount > 12 ? 12 : historyCount;
            final CityDao cityDao = dao;
            // The capped history count is passed to the query as a string argument.
            Cursor cursor = cityDao.getDatabase().query(StringCodec.decode(new byte[]{}, 64), SpanHelper.concat(historyCount, ""));
            historyCities = cityDao.readCities(cursor);
            cursor.close();
            // Each history button stores its City as tag and shares the header button id that
            // onClick dispatches on.
            if (historyCities.size() > 0) {
                historyTitle.setVisibility(View.VISIBLE);
                historyGroup.setVisibility(View.VISIBLE);
                historyGroup.removeAllViews();
                for (int i = 0; i < historyCities.size(); i++) {
                    City city = historyCities.get(i);
                    Button button = createCityButton();
                    button.setText(city.cityName);
                    button.setOnClickListener(this);
                    button.setTag(city);
                    button.setId(Ids.header_city_button);
                    historyGroup.addView(button);
                }
            } else {
                historyTitle.setVisibility(View.GONE);
                historyGroup.setVisibility(View.GONE);
            }
            // 热门城市
            final String[] hotCityNames = this.hotCityNames;
            // With no configured hot names the query gets the fixed argument "12"; otherwise at
            // most the first 12 configured names are used.
            if (hotCityNames == null || hotCityNames.length == 0) {
                final CityDao cityDao2 = dao;
                Cursor cursor2 = cityDao2.getDatabase().query(StringCodec.decode(new byte[]{}, 121), "12");
                hotCities = cityDao2.readCities(cursor2);
                cursor2.close();
            } else {
                final CityDao ydDao = dao;
                final int n = (hotCityNames.length <= 12) ? hotCityNames.length : 12;
                final StringBuffer sb = new StringBuffer();
                // One decoded fragment per name; the first character of the joined fragments is
                // dropped and a decoded prefix put in front to form the query's argument part.
                for (int i = 0; i < n; ++i) {
                    sb.append(StringCodec.decode(new byte[]{}, 118));
                }
                StringBuilder builder = new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, 134)).append(sb.substring(1, sb.length()));
                // Arrays.copyOf trims the names to n, e.g. 15 configured names pass only the first
                // 12.
                final Cursor query = ydDao.getDatabase().query(SpanHelper.appendDecoded(new byte[]{-95}, 136, builder), Arrays.copyOf(hotCityNames, n));
                hotCities = ydDao.readCities(query);
                query.close();
            }
            // An empty or null hot list hides both the title and the grid.
            if (hotCities != null && !hotCities.isEmpty()) {
                hotTitle.setVisibility(View.VISIBLE);
                hotGroup.setVisibility(View.VISIBLE);
                hotGroup.removeAllViews();
                for (int i = 0; i < hotCities.size(); i++) {
                    City city = hotCities.get(i);
                    Button button = createCityButton();
                    button.setText(city.cityName);
                    button.setOnClickListener(this);
                    button.setTag(city);
                    button.setId(Ids.header_city_button);
                    hotGroup.addView(button);
                }
            } else {
                hotTitle.setVisibility(View.GONE);
                hotGroup.setVisibility(View.GONE);
            }
        }
        // The header key is the current header count plus 10000, so the first header is stored
        // under 10000.
        if (listView.getAdapter() != null) {
            SimpleBaseAdapter adapter = listView.getAdapter();
            adapter.headerViews.put(adapter.getHeaderCount() + 10000, headerView);
        }
    }

    /**
     * Does nothing until the header views exist. With locating disabled the text is hidden and
     * currentCity is left as is.
     */
    public final void updateLocationCity(City city) {
        if (locationText == null) {
            return;
        }
        if (!locateEnabled) {
            locationText.setVisibility(View.GONE);
        } else {
            locationText.setVisibility(View.VISIBLE);
            currentCity = city;
            if (city != null) {
                locationText.setText(city.cityName);
                gpsSelectText.setVisibility(View.VISIBLE);
                // A click on the location area is only wired while a city is known; null removes
                // it and shows the loading string.
                gpsLocation.setOnClickListener(this);
            } else {
                locationText.setText(getResources().getString(Strings.location_city_lodding));
                gpsSelectText.setVisibility(View.INVISIBLE);
                gpsLocation.setOnClickListener(null);
            }
        }
    }

    /**
     * Only afterTextChanged is used; these two callbacks are required by TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenLocationSucc(CityLabel cityLabel) {
        final CityDao cityDao = dao;
        String location = cityLabel.text;
        Cursor cursor = cityDao.getDatabase().query(StringDecoder.decode(new byte[]{}, 58), location);
        List<City> cities = cityDao.readCities(cursor);
        cursor.close();
        // With no match, the last two characters of the label are replaced by a decoded suffix and
        // the query is retried once.
        if (cities.size() <= 0) {
            StringBuilder stringBuilder = new StringBuilder(location);
            stringBuilder.replace(location.length() - 2,
                    location.length(), StringDecoder.decode(new byte[0], 156));
            Cursor cursor1 = cityDao.getDatabase().query(StringCodec.decode(new byte[]{}, 139), stringBuilder.toString());
            cities = cityDao.readCities(cursor1);
            cursor1.close();
        }

        // Only exactly one match is taken; zero or several matches leave the header in its loading
        // state.
        updateLocationCity(cities.size() == 1 ? cities.get(0) : null);
    }

    /**
     * Reads every row of the decoded query into cities and closes the cursor once readCities has
     * consumed it.
     */
    private void initCities() {
        CityDao cityDao = dao;
        Cursor cursor = cityDao.getDatabase().query(StringDecoder.decode(new byte[]{}, 94));
        List<City> list = cityDao.readCities(cursor);
        cursor.close();
        cities = list;
    }
}
