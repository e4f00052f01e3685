/*
 * Runs three Room queries against one database and maps every resulting row into a Detail built
 * from ten nullable fields. loadAll and search build a statement with a run of ? placeholders
 * sized to the input list and bind each element in order; they differ only in their decoded SQL
 * fragments and column names. loadDefaults runs fixed SQL with no arguments. Each method acquires
 * a RoomSQLiteQuery, checks the transaction state, queries, resolves column indices once, walks
 * the cursor into a list and releases cursor and statement in a finally block.
 */
package app.adapt.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import model.entry.Detail;
import app.codec.base64.Base64Decoder;
import app.text.SpanHelper;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import StringDecryptor.StringDecryptor.StringDecoder;

public final class RecordDaoImpl implements RecordSource {
    /**
     * Room database handle shared by all three queries, assigned once in the constructor.
     */
    public final RoomDatabase __db;

    public RecordDaoImpl(RoomDatabase roomDatabase) {
        __db = roomDatabase;
    }

    /**
     * Returns one Detail per row the query yields, in cursor order. An empty input list still
     * produces a statement, with no placeholders and no bound arguments.
     */
    @Override
    public List<Detail> loadAll(List<String> list) {
        StringBuilder builder = new StringBuilder();
        builder.append(Base64Decoder.decodeAndDecrypt(new byte[]{}, 182));
        int size = list.size();
        // appendPlaceholders writes one ? per element, separated by commas, so for three strings
        // it appends ?,?,? after the decoded prefix.
        StringUtil.appendPlaceholders(builder, size);
        // The argument count equals the list size; three strings give a statement acquired with 3
        // arguments, matching the three placeholders.
        int i = size + 0;
        // appendDecoded adds a further decoded fragment to the builder, and its result is used as
        // the SQL text, so the placeholders sit between the prefix and this fragment.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SpanHelper.appendDecoded(new byte[]{-48, -16}, 249, builder), i);
        int index = 1;
        // Elements are bound from index 1 upward in list order. A null element is bound with
        // bindNull so it becomes a SQL NULL parameter.
        for (final String str : list) {
            if (str == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, str);
            }
            index++;
        }
        // Room throws here if the calling thread is inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, statement, false, null);
        try {
            // Column indices are resolved by name once, before the loop, and each lookup throws if
            // its column is absent from the result.
            final int longColumn = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 162));
            final int firstTextColumn = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 217));
            final int secondTextColumn = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 45));
            final int firstIntColumn = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 103));
            final int secondIntColumn = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 228));
            final int thirdTextColumn = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 86));
            final int fourthTextColumn = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 172));
            final int fifthTextColumn = CursorUtil.getColumnIndexOrThrow(query, Base64Decoder.decodeAndDecrypt(new byte[]{}, 53));
            final int thirdIntColumn = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 18));
            final int sixthTextColumn = CursorUtil.getColumnIndexOrThrow(query, Base64Decoder.decodeAndDecrypt(new byte[]{}, 53));
            // Presized to the row count so the list does not have to grow while rows are added.
            final List<Detail> result = new ArrayList<>(query.getCount());
            // The cursor starts before the first row, so an empty result never enters the loop and
            // returns an empty list, never null.
            while (query.moveToNext()) {
                Long longValue;
                // Every field maps SQL NULL to a Java null, because getLong or getInt alone would
                // turn NULL into 0.
                if (query.isNull(longColumn)) {
                    longValue = null;
                } else {
                    longValue = query.getLong(longColumn);
                }
                final String firstText = query.isNull(firstTextColumn) ? null : query.getString(firstTextColumn);
                final String secondText = query.isNull(secondTextColumn) ? null : query.getString(secondTextColumn);
                final Integer firstInt = query.isNull(firstIntColumn) ? null : Integer.valueOf(query.getInt(firstIntColumn));
                final Integer secondInt = query.isNull(secondIntColumn) ? null : Integer.valueOf(query.getInt(secondIntColumn));
                final String thirdText = query.isNull(thirdTextColumn) ? null : query.getString(thirdTextColumn);
                final String fourthText = query.isNull(fourthTextColumn) ? null : query.getString(fourthTextColumn);
                final String fifthText = query.isNull(fifthTextColumn) ? null : query.getString(fifthTextColumn);
                final Integer thirdInt = query.isNull(thirdIntColumn) ? null : Integer.valueOf(query.getInt(thirdIntColumn));
                final String sixthText = query.isNull(sixthTextColumn) ? null : query.getString(sixthTextColumn);
                // The argument order must follow the Detail constructor: a long, two texts, two
                // ints, three texts, an int and a text.
                final Detail detail = new Detail(longValue, firstText, secondText, firstInt, secondInt, thirdText, fourthText, fifthText, thirdInt, sixthText);
                result.add(detail);
            }
            return result;
        } finally {
            query.close();
            statement.release();
        }
    }

    /**
     * Returns every row of a fixed, parameterless query as Detail objects; with no rows it returns
     * an empty list.
     */
    @Override
    public List<Detail> loadDefaults() {
        // the decoded value is not used
        StringDecoder.decode(new byte[]{}, 244);
        final String sql = Base64Decoder.decodeAndDecrypt(new byte[]{}, 226);
        // Acquired with zero arguments, so the decoded SQL must contain no placeholders and
        // nothing is bound.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // Same transaction-state check as the other queries; Room throws inside a suspending
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            // Same ten-field mapping as loadAll, but every column name comes from its own decoding
            // call, so a change to the Detail fields needs matching changes in all three methods.
            final int longColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeAndDecrypt(new byte[]{}, 68));
            final int firstTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeAndDecrypt(new byte[]{}, 205));
            final int secondTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeAndDecrypt(new byte[]{}, 254));
            final int firstIntColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeAndDecrypt(new byte[]{}, 179));
            final int secondIntColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeAndDecrypt(new byte[]{}, 220));
            final int thirdTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 161));
            final int fourthTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 72));
            final int fifthTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeAndDecrypt(new byte[]{}, 79));
            final int thirdIntColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeAndDecrypt(new byte[]{}, 73));
            final int sixthTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64Decoder.decodeAndDecrypt(new byte[]{}, 136));
            // Presized to the row count; an empty cursor yields an empty list.
            final List<Detail> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Long longValue;
                if (cursor.isNull(longColumn)) {
                    longValue = null;
                } else {
                    longValue = cursor.getLong(longColumn);
                }
                final String firstText = cursor.isNull(firstTextColumn) ? null : cursor.getString(firstTextColumn);
                final String secondText = cursor.isNull(secondTextColumn) ? null : cursor.getString(secondTextColumn);
                final Integer firstInt = cursor.isNull(firstIntColumn) ? null : Integer.valueOf(cursor.getInt(firstIntColumn));
                final Integer secondInt = cursor.isNull(secondIntColumn) ? null : Integer.valueOf(cursor.getInt(secondIntColumn));
                final String thirdText = cursor.isNull(thirdTextColumn) ? null : cursor.getString(thirdTextColumn);
                final String fourthText = cursor.isNull(fourthTextColumn) ? null : cursor.getString(fourthTextColumn);
                final String fifthText = cursor.isNull(fifthTextColumn) ? null : cursor.getString(fifthTextColumn);
                final Integer thirdInt = cursor.isNull(thirdIntColumn) ? null : Integer.valueOf(cursor.getInt(thirdIntColumn));
                final String sixthText = cursor.isNull(sixthTextColumn) ? null : cursor.getString(sixthTextColumn);
                // Arguments follow the same order as in loadAll; a NULL column arrives as a null
                // field, not as 0.
                final Detail detail = new Detail(longValue, firstText, secondText, firstInt, secondInt, thirdText, fourthText, fifthText, thirdInt, sixthText);
                result.add(detail);
            }
            return result;
        } finally {
            // Closing and releasing in finally returns the pooled statement to Room even if
            // reading a row throws.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Same binding and row mapping as loadAll, but with its own SQL prefix, suffix and column
     * names; returns one Detail per row the query yields, or an empty list.
     */
    @Override
    public List<Detail> search(List<String> list) {
        StringBuilder builder = new StringBuilder();
        builder.append(Base64Decoder.decodeAndDecrypt(new byte[]{}, 114));
        int size = list.size();
        // With two strings this appends ?,? after the decoded prefix, and the statement below is
        // acquired with 2 arguments.
        StringUtil.appendPlaceholders(builder, size);
        int i = size + 0;
        // The decoded fragment is appended after the placeholders before the builder becomes the
        // SQL text, so changing the list size changes only the placeholder run.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SpanHelper.appendDecoded(new byte[]{27}, 50, builder), i);
        int index = 1;
        // Binding starts at index 1 and follows list order; null elements become SQL NULL
        // parameters through bindNull.
        for (final String str : list) {
            if (str == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, str);
            }
            index++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, statement, false, null);
        try {
            // Indices are resolved once before the loop, and each lookup throws if its column is
            // missing from the result.
            final int longColumn = CursorUtil.getColumnIndexOrThrow(query, Base64Decoder.decodeAndDecrypt(new byte[]{}, 128));
            final int firstTextColumn = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 180));
            final int secondTextColumn = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 19));
            final int firstIntColumn = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 170));
            final int secondIntColumn = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 210));
            final int thirdTextColumn = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 148));
            final int fourthTextColumn = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 74));
            final int fifthTextColumn = CursorUtil.getColumnIndexOrThrow(query, Base64Decoder.decodeAndDecrypt(new byte[]{}, 64));
            final int thirdIntColumn = CursorUtil.getColumnIndexOrThrow(query, Base64Decoder.decodeAndDecrypt(new byte[]{}, 52));
            final int sixthTextColumn = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, 88));
            final List<Detail> result = new ArrayList<>(query.getCount());
            // An empty result skips the loop and returns an empty list.
            while (query.moveToNext()) {
                Long longValue;
                if (query.isNull(longColumn)) {
                    longValue = null;
                } else {
                    longValue = query.getLong(longColumn);
                }
                final String firstText = query.isNull(firstTextColumn) ? null : query.getString(firstTextColumn);
                final String secondText = query.isNull(secondTextColumn) ? null : query.getString(secondTextColumn);
                final Integer firstInt = query.isNull(firstIntColumn) ? null : Integer.valueOf(query.getInt(firstIntColumn));
                final Integer secondInt = query.isNull(secondIntColumn) ? null : Integer.valueOf(query.getInt(secondIntColumn));
                final String thirdText = query.isNull(thirdTextColumn) ? null : query.getString(thirdTextColumn);
                final String fourthText = query.isNull(fourthTextColumn) ? null : query.getString(fourthTextColumn);
                final String fifthText = query.isNull(fifthTextColumn) ? null : query.getString(fifthTextColumn);
                final Integer thirdInt = query.isNull(thirdIntColumn) ? null : Integer.valueOf(query.getInt(thirdIntColumn));
                final String sixthText = query.isNull(sixthTextColumn) ? null : query.getString(sixthTextColumn);
                // The argument order must match the Detail constructor, as in the other two
                // methods.
                final Detail detail = new Detail(longValue, firstText, secondText, firstInt, secondInt, thirdText, fourthText, fifthText, thirdInt, sixthText);
                result.add(detail);
            }
            return result;
        } finally {
            // Runs on every path, so the cursor is closed and the statement released even when a
            // lookup throws.
            query.close();
            statement.release();
        }
    }
}
