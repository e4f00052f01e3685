/*
 * Gives access to the bundled city database and turns query cursors into City objects. getHelper
 * builds one SqlBrite BriteDatabase lazily on its first call: it constructs AssetDatabaseHelper,
 * which copies the database out of assets when needed, and wraps that helper's open helper on the
 * io scheduler. Callers such as the filter adapter query through that BriteDatabase and pass the
 * cursor to readCities.
 */
package app.city.dao;

import io.reactivex.Scheduler;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;

import oo0o00O0.oO0oOOoO.oooOOo0;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.city.database.AssetDatabaseHelper;
import app.city.model.City;
import app.codec.base64.Base64Decoder;

/**
 * @description 城市 dao
 */
public class CityDao {

    public Context context;

    public String databaseName;

    static {
        // decoded once when the class loads; the result is not used
        Base64Decoder.decodeAndDecrypt(new byte[]{}, 223);
    }

    public CityDao(Context context, String databaseName) {
        this.context = context;
        // An empty or null name leaves databaseName null.
        if (!TextUtils.isEmpty(databaseName)) {
            this.databaseName = databaseName;
        }
    }

    /**
     * Not synchronized; the first call runs the asset copy on the calling thread and caches the
     * result, and every later call returns the cached instance.
     */
    public final BriteDatabase getHelper() {
        if (helper != null) {
            return helper;
        }

        // 拷贝数据库
        AssetDatabaseHelper assetelper
                = new AssetDatabaseHelper(context, databaseName, 2);
        // Version 2 reaches the open helper's callback, whose create and upgrade hooks do nothing.
        SupportSQLiteOpenHelper openHelper = assetelper.helper;
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        // SqlBrite's default logger and query transformer
        helper = new SqlBrite.Builder().build().wrapDatabaseHelper(openHelper, scheduler);

        return helper;
    }

    public BriteDatabase helper;

    public final BriteDatabase getDatabase() {
        return getHelper();
    }

    public final List<City> readCities(Cursor cursor) {

        // Rows are read from the cursor's current position onward, so a cursor that has already
        // been advanced yields fewer cities.
        List<City> cities = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            String cityCode = cursor.getString(cursor.getColumnIndex(oooOOo0.oo0ooO0(new byte[]{}, 9)));
            String onlyCityCode = cursor.getString(cursor.getColumnIndex(oooOOo0.oo0ooO0(new byte[]{}, 72)));
            String sortLetter = cursor.getString(cursor.getColumnIndex(oooOOo0.oo0ooO0(new byte[]{}, 161)));
            String pinyin = cursor.getString(cursor.getColumnIndex(oooOOo0.oo0ooO0(new byte[]{}, 246)));
            String proCode = cursor.getString(cursor.getColumnIndex(oooOOo0.oo0ooO0(new byte[]{}, 160)));
            String zipCode = cursor.getString(cursor.getColumnIndex(oooOOo0.oo0ooO0(new byte[]{}, 191)));
            String nren = cursor.getString(cursor.getColumnIndex(Base64Decoder.decodeAndDecrypt(new byte[]{}, 154)));
            // This column is read and its value discarded.
            cursor.getString(cursor.getColumnIndex(Base64Decoder.decodeAndDecrypt(new byte[]{}, 153)));
            City city = new City();
            // The value read into cityCode becomes cityName, and onlyCityCode becomes cityCode.
            city.cityName = cityCode;
            city.cityCode = onlyCityCode;
            city.sortLetter = sortLetter;
            city.pinyin = pinyin;
            city.provinceCode = proCode;
            city.zipCode = zipCode;
            // hot is true only when the column equals the string from
            // Base64Decoder.decodeAndDecrypt; a null column gives false.
            city.hot = Base64Decoder.decodeAndDecrypt(new byte[]{}, 251).equals(nren);
            cities.add(city);
        }
        return cities;
    }
}
