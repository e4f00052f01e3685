/*
 * Implements the CacheDao2 storage interface on a Room database for CacheEntry rows. The
 * constructor builds two reusable statements: an insertion adapter that binds an entry's five
 * fields to positions 1 to 5, and a shared delete statement that takes an id at position 1. insert
 * and deleteById each run their statement inside their own transaction. getAll runs its query
 * once, while observeByUrl and observeAll wrap a query in LiveData that re-runs it through a
 * Callable. All three read paths map cursor rows to CacheEntry the same way, with SQL NULL
 * becoming a null field.
 */
package app.core.main.cache.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.base64.Base64Decoder;
import app.cache.dao.CacheDao2;
import app.cache.model.CacheEntry;

import oo0o00O0.oO0oOOoO.oooOOo0;

public final class CacheDao_Impl implements CacheDao2 {
    public final RoomDatabase database;
    /**
     * Built once in the constructor and reused by every insert call, so each insert does not build
     * its statement again.
     */
    public final EntityInsertionAdapter<CacheEntry> insertionAdapter;
    /**
     * Statement reused across deleteById calls; each call must acquire it before binding and
     * release it afterward, which deleteById does in its finally block.
     */
    public final SharedSQLiteStatement deleteStatement;

    public CacheDao_Impl(RoomDatabase roomDatabase) {
        database = roomDatabase;
        insertionAdapter = new EntityInsertionAdapter<CacheEntry>(roomDatabase) {
            @Override
            public String createQuery() {
                return oooOOo0.oo0ooO0(new byte[]{}, 44);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CacheEntry entry) {
                // Parameter positions 1 to 5 follow the order itemId, itemPath, originCreateTime,
                // itemType, backupTime, so the placeholders in the createQuery SQL must take the
                // columns in that same order.
                statement.bindLong(1, entry.getItemId());
                String firstText = entry.getItemPath();
                // Nullable fields get an explicit bindNull because unboxing a null Long into
                // bindLong would throw NullPointerException; for example, an entry with no path
                // binds NULL at position 2 and still inserts.
                if (firstText == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, firstText);
                }
                Long firstValue = entry.getOriginCreateTime();
                if (firstValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, firstValue);
                }
                String secondText = entry.getItemType();
                if (secondText == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, secondText);
                }
                Long secondValue = entry.getBackupTime();
                if (secondValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, secondValue);
                }
            }
        };
        new AtomicBoolean(false);
        deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                oooOOo0.oo0ooO0(new byte[]{}, 79);
                return oooOOo0.oo0ooO0(new byte[]{},
                        60);
            }
        };
    }

    @Override
    public void deleteById(long id) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteStatement.acquire();
        // The id fills the statement's only parameter; an id that matches no row deletes nothing
        // and raises no error.
        statement.bindLong(1, id);
        RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Marking success before endTransaction is what commits the delete; if
            // executeUpdateDelete throws, this step is skipped and endTransaction rolls the work
            // back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Hands the shared statement back for reuse
            deleteStatement.release(statement);
        }
    }

    @Override
    public long insert(CacheEntry entry) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase database = this.database;
        database.beginTransaction();
        long rowId;
        try {
            EntityInsertionAdapter<CacheEntry> insertionAdapter = this.insertionAdapter;
            // binds, inserts and hands the shared statement back for reuse
            rowId = insertionAdapter.insertAndReturnId(entry);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        // rowId is the id of the inserted row as returned by the statement's insert, which gives
        // -1 when no row was inserted.
        return rowId;
    }

    @Override
    public List<CacheEntry> getAll() {
        oooOOo0.oo0ooO0(new byte[]{}, 18);
        // Acquired with zero arguments from Room's query pool and released in the finally block,
        // so the query must not be used after this method returns.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(oooOOo0.oo0ooO0(new byte[]{}, 49), 0);
        database.assertNotSuspendingTransaction();
        // false takes the cursor as it is rather than a copied window, and null passes no
        // cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<CacheEntry> list;
        try {
            // Looking columns up by name throws IllegalArgumentException if the result lacks one,
            // instead of silently reading the wrong column.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    Base64Decoder.decode(new byte[]{}, 89));
            int firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    oooOOo0.oo0ooO0(new byte[]{}, 51));
            int firstValueIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    Base64Decoder.decode(new byte[]{}, 68));
            int secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    Base64Decoder.decode(new byte[]{}, 51));
            int secondValueIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    Base64Decoder.decode(new byte[]{}, 20));
            // Presized to the row count so adding rows does not grow the list; an empty result
            // gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                // Each nullable column is checked with isNull first so that a SQL NULL becomes a
                // null field rather than an empty string or 0. The id is read as a primitive with
                // no such check.
                String firstText = cursor.isNull(firstTextIndex) ? null : cursor.getString(firstTextIndex);
                Long firstValue = cursor.isNull(firstValueIndex) ? null : Long.valueOf(cursor.getLong(firstValueIndex));
                String secondText = cursor.isNull(secondTextIndex) ? null : cursor.getString(secondTextIndex);
                Long secondValue = cursor.isNull(secondValueIndex) ? null : Long.valueOf(cursor.getLong(secondValueIndex));
                list.add(new CacheEntry(id, firstText, firstValue, secondText, secondValue));
            }
        } finally {
            // The cursor is closed and the query released even if a column lookup throws, so
            // neither is left open.
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public LiveData<List<CacheEntry>> observeByUrl(String url) {
        Base64Decoder.decode(new byte[]{}, 185);
        // The query has one argument slot, filled with url here only once; every later run of the
        // LiveData reuses that binding.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(Base64Decoder.decode(new byte[]{}, 224), 1);
        query.bindString(1, url);
        // false means the runs are not wrapped in a transaction. Room calls the Callable on a
        // background executor while the LiveData is active, and again after the invalidation
        // tracker reports a change.
        return database.getInvalidationTracker().createLiveData(new String[]{}, false,
                new Callable<List<CacheEntry>>() {
            // The query stays alive as long as the LiveData can still run it
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<CacheEntry> call() throws Exception {
                // Each run reuses the same acquired query but opens a new cursor; only the cursor
                // is closed here, because the query is released in finalize.
                Cursor cursor = DBUtil.query(CacheDao_Impl.this.database, query, false, null);
                ArrayList<CacheEntry> list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, oooOOo0.oo0ooO0(new byte[]{}, 51));
                    int firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            Base64Decoder.decode(new byte[]{}, 52));
                    int firstValueIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            Base64Decoder.decode(new byte[]{}, 64));
                    int secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            Base64Decoder.decode(new byte[]{}, 77));
                    int secondValueIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            Base64Decoder.decode(new byte[]{}, 114));
                    // Rows map to CacheEntry exactly as in getAll, with NULL columns becoming null
                    // fields and an empty result giving an empty list.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String firstText = cursor.isNull(firstTextIndex) ? null : cursor.getString(firstTextIndex);
                        Long firstValue = cursor.isNull(firstValueIndex) ? null : Long.valueOf(cursor.getLong(firstValueIndex));
                        String secondText = cursor.isNull(secondTextIndex) ? null : cursor.getString(secondTextIndex);
                        Long secondValue = cursor.isNull(secondValueIndex) ? null : Long.valueOf(cursor.getLong(secondValueIndex));
                        list.add(new CacheEntry(id, firstText, firstValue, secondText, secondValue));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
        });
    }

    @Override
    public LiveData<List<CacheEntry>> observeAll() {
        oooOOo0.oo0ooO0(new byte[]{}, 15);
        // This zero-argument query is held for the LiveData's lifetime, unlike the query in
        // getAll, which is released after one read.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(Base64Decoder.decode(new byte[]{}, 55), 0);
        return database.getInvalidationTracker().createLiveData(new String[]{}, false,
                new Callable<List<CacheEntry>>() {
            // The query stays alive as long as the LiveData can still run it
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<CacheEntry> call() throws Exception {
                // Each evaluation opens a fresh cursor and closes it in finally, so a failed
                // column lookup leaves no open cursor between runs.
                Cursor cursor = DBUtil.query(CacheDao_Impl.this.database, query, false, null);
                ArrayList<CacheEntry> list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            Base64Decoder.decode(new byte[]{}, 55));
                    int firstTextIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            oooOOo0.oo0ooO0(new byte[]{}, 78));
                    int firstValueIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            Base64Decoder.decode(new byte[]{}, 156));
                    int secondTextIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            Base64Decoder.decode(new byte[]{}, 241));
                    int secondValueIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            Base64Decoder.decode(new byte[]{}, 136));
                    // Presized to the current row count; each emission is a new list built from
                    // scratch, not an update of the previous one.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String firstText = cursor.isNull(firstTextIndex) ? null : cursor.getString(firstTextIndex);
                        Long firstValue = cursor.isNull(firstValueIndex) ? null : Long.valueOf(cursor.getLong(firstValueIndex));
                        String secondText = cursor.isNull(secondTextIndex) ? null : cursor.getString(secondTextIndex);
                        Long secondValue = cursor.isNull(secondValueIndex) ? null : Long.valueOf(cursor.getLong(secondValueIndex));
                        list.add(new CacheEntry(id, firstText, firstValue, secondText, secondValue));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
        });
    }
}
