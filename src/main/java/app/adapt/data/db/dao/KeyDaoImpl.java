/*
 * Looks up one database row by a single string argument through a Room database and turns it into
 * a Record, or returns null when the query yields no row. The SQL text and the four column names
 * come from decoding calls made at run time. The query is acquired, bound, checked against the
 * transaction state, run and read, and then both cursor and query are released in a finally block.
 */
package app.adapt.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import model.entry.Record;
import app.codec.base64.Base64Decoder;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import StringDecryptor.StringDecryptor.StringDecoder;

public final class KeyDaoImpl implements RecordFactory {
    /**
     * Room database handle used by the query, assigned once in the constructor.
     */
    public final RoomDatabase __db;

    public KeyDaoImpl(final RoomDatabase roomDatabase) {
        __db = roomDatabase;
    }

    @Override
    public Record create(final String str) {
        // the decoded value is not used
        StringDecoder.decode(new byte[]{}, 160);
        final String sql = Base64Decoder.decodeAndDecrypt(new byte[]{}, 103);
        final int i = 1;
        // The argument count of 1 must match the number of placeholders in the decoded SQL, and
        // the string goes to index 1 because SQLite binding indices start at 1.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(sql, i);
        roomSQLiteQuery.bindString(i, str);
        // Room throws here if the calling thread is inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            // Each index lookup throws if the column is absent from the result, so a schema
            // mismatch fails here instead of reading the wrong column.
            final int longColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 184));
            final int intColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeAndDecrypt(new byte[]{}, 4));
            final int firstTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 173));
            final int secondTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 69));
            final Record entity = null;
            // Only the first row is read and any further rows are ignored; an empty result skips
            // this block and returns null.
            if (cursor.moveToFirst()) {
                Long longValue;
                // Each null check keeps SQL NULL as a Java null rather than the 0 that getLong or
                // getInt would return.
                if (cursor.isNull(longColumn)) {
                    longValue = null;
                } else {
                    longValue = cursor.getLong(longColumn);
                }
                Integer intValue;
                if (cursor.isNull(intColumn)) {
                    intValue = null;
                } else {
                    intValue = cursor.getInt(intColumn);
                }
                final String firstText;
                if (cursor.isNull(firstTextColumn)) {
                    firstText = null;
                } else {
                    firstText = cursor.getString(firstTextColumn);
                }
                final String secondText;
                if (cursor.isNull(secondTextColumn)) {
                    secondText = null;
                } else {
                    secondText = cursor.getString(secondTextColumn);
                }
                return new Record(longValue, intValue, firstText, secondText);
            }
            return entity;
        } finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }
}
