/*
 * Maps ItemKey rows to and from a Room database through suspend-style DAO methods. Two reads
 * return either all rows or rows chosen by a timestamp argument, and three writes insert, delete
 * or clear rows. Each write passes a Callable to CoroutinesRoom.execute with the transaction flag
 * set and wraps its statements in begin, mark-successful and end. Each read runs with a
 * CancellationSignal and builds ItemKey objects from cursor columns. The three statement helpers
 * made in the constructor belong to the instance and are reused across calls; their SQL text comes
 * from helper calls rather than literals.
 */
package app.db.dao2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.codec.base64.Base64Decoder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import oo0o00O0.oO0oOOoO.oooOOo0;
import androidx.room.util.CursorUtil;

public final class PageDaoImpl implements ItemDao {

    /**
     * Every query and transaction here runs against this database, which also backs the three
     * shared statement helpers.
     */
    public final RoomDatabase database;

    /**
     * Prepared insert that binds one ItemKey into three placeholders; used only by insert.
     */
    public final EntityInsertionAdapter<ItemKey> insertionAdapter;

    /**
     * Prepared delete that binds only the row id, so rows are matched by that key alone.
     */
    public final EntityDeletionOrUpdateAdapter<ItemKey> deletionAdapter;

    /**
     * Statement with no parameters, executed by clearAll.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public PageDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<ItemKey>(database) {

            @Override
            public String createQuery() {
                return oooOOo0.oo0ooO0(new byte[]{}, 62);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ItemKey entity) {
                // A missing row id is bound as SQL NULL rather than a number; positions 1 to 3
                // must follow the placeholder order of the query text.
                if (entity.rowId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.rowId);
                }
                stmt.bindLong(2, entity.timestamp);
                // The int index is widened to long by bindLong, with no range check.
                stmt.bindLong(3, entity.index);
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<ItemKey>(database) {

            @Override
            public String createQuery() {
                return Base64Decoder.decodeAndDecrypt(new byte[]{}, 146);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ItemKey entity) {
                // Only position 1 is bound, so timestamp and index play no part in which row is
                // deleted.
                if (entity.rowId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.rowId);
                }
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                oooOOo0.oo0ooO0(new byte[]{}, 196);
                return oooOOo0.oo0ooO0(new byte[]{}, 6);
            }
        }
        ;
    }

    @Override
    public Object getAll(Continuation<? super List<ItemKey>> $completion) {
        Base64Decoder.decodeAndDecrypt(new byte[]{}, 97);
        // An argument count of 0 means nothing is bound; the pooled query is handed back in the
        // callable's finally after a single run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(Base64Decoder.decodeAndDecrypt(new byte[]{}, 14), 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Passing false opens no transaction for the read. The cancellation signal lets a
        // cancelled coroutine abort the running query, and the Object result is either the list or
        // a suspension marker.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<ItemKey>>() {

            @Override
            public List<ItemKey> call() throws Exception {
                final Cursor _cursor = DBUtil.query(PageDaoImpl.this.database, _statement, false, null);
                final List<ItemKey> list;
                try {
                    // Columns are found by name, so their order in the query does not matter; a
                    // missing column throws before any row is read.
                    int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, oooOOo0.oo0ooO0(new byte[]{}, 221));
                    int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, oooOOo0.oo0ooO0(new byte[]{}, 109));
                    int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, oooOOo0.oo0ooO0(new byte[]{}, 113));
                    // Sized to the row count up front; an empty result yields an empty list, never
                    // null.
                    list = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final int _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        final ItemKey _item = new ItemKey(_tmpTimestamp, _tmpIndex);
                        // isNull is checked first because getInt would turn NULL into 0, so a NULL
                        // row id stays null on the item.
                        _item.rowId = _cursor.isNull(_cursorIndexOfRowId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRowId));
                        list.add(_item);
                    }
                } finally {
                    // Runs even when a column lookup throws, so the cursor and the pooled query
                    // are freed on every path.
                    _cursor.close();
                    _statement.release();
                }
                return list;
            }
        }, $completion);
    }

    @Override
    public Object delete(ItemKey[] items, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() throws Exception {
                // Throws when called from inside a suspending transaction on this thread, instead
                // of nesting a blocking transaction inside it.
                PageDaoImpl.this.database.assertNotSuspendingTransaction();
                PageDaoImpl.this.database.beginTransaction();
                try {
                    final SupportSQLiteStatement _stmt = PageDaoImpl.this.deletionAdapter.acquire();
                    try {
                        // one shared statement, rebound and executed per item
                        for (ItemKey item : items) {
                            PageDaoImpl.this.deletionAdapter.handle(item);
                        }
                    } finally {
                        PageDaoImpl.this.deletionAdapter.release(_stmt);
                    }
                    // Only a successful mark makes endTransaction commit. If handle throws for any
                    // item, this step is skipped and everything rolls back: with three items and a
                    // failure on the second, none are deleted.
                    PageDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PageDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(ItemKey[] items, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() throws Exception {
                PageDaoImpl.this.database.assertNotSuspendingTransaction();
                PageDaoImpl.this.database.beginTransaction();
                try {
                    // Binds and executes the insert once for each array element inside the open
                    // transaction; an empty array commits without writing anything.
                    PageDaoImpl.this.insertionAdapter.insert(items);
                    PageDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PageDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object loadSince(long timestamp, Continuation<? super List<ItemKey>> $completion) {
        oooOOo0.oo0ooO0(new byte[]{}, 28);
        // One argument slot is reserved, and the timestamp is bound at position 1 before the
        // callable is queued.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(Base64Decoder.decodeAndDecrypt(new byte[]{}, 16), 1);
        _statement.bindLong(1, timestamp);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<ItemKey>>() {

            @Override
            public List<ItemKey> call() throws Exception {
                final Cursor _cursor = DBUtil.query(PageDaoImpl.this.database, _statement, false, null);
                final List<ItemKey> list;
                try {
                    int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, oooOOo0.oo0ooO0(new byte[]{}, 199));
                    int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, oooOOo0.oo0ooO0(new byte[]{}, 125));
                    // Same name-based column lookup and row mapping as getAll; only the bound
                    // argument differs.
                    int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, Base64Decoder.decodeAndDecrypt(new byte[]{}, 142));
                    list = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final int _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        final ItemKey _item = new ItemKey(_tmpTimestamp, _tmpIndex);
                        _item.rowId = _cursor.isNull(_cursorIndexOfRowId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRowId));
                        list.add(_item);
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }
                return list;
            }
        }, $completion);
    }

    @Override
    public Object clearAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() throws Exception {
                // The statement is taken from the shared helper before the transaction starts and
                // returned in the finally after endTransaction, whether the delete itself succeeds
                // or throws.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // The affected-row count returned here is ignored; callers only get Unit once
                    // the commit succeeds.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }
        }, $completion);
    }
}
