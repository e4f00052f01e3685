// Stand-in for SQLBrite's BriteDatabase (com.squareup.sqlbrite3, not on the class path): query/update/insert on an open helper.
package oOOoooOO.O0O00.oooo00;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

public final class oooo00 {
    private final SupportSQLiteOpenHelper helper;

    public oooo00(SupportSQLiteOpenHelper helper, oO0oOoOo.O00ooo0O logger, Scheduler scheduler,
                  ObservableTransformer<Object, Object> queryTransformer) {
        this.helper = helper;
    }

    public Cursor query(String sql, Object... args) {
        return helper.getReadableDatabase().query(new SimpleSQLiteQuery(sql, args));
    }

    public long insert(String table, int conflictAlgorithm, ContentValues values) {
        return helper.getWritableDatabase().insert(table, conflictAlgorithm, values);
    }

    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, String... whereArgs) {
        return helper.getWritableDatabase().update(table, conflictAlgorithm, values, whereClause, whereArgs);
    }
}
