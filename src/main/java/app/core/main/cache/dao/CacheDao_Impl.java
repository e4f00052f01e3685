package app.core.main.cache.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.base64.Base64Decoder;
import app.cache.model.CacheEntry;

import oo0o00O0.oO0oOOoO.oooOOo0;
import oo0o00O0.oo0O0OO0.OO00o0_2;
import oo0o00O0.oo0O0OO0.oo0O0OO0_2;
import oo0o00O0.oo0O0OO0.oo0o00O0_2;
import oo0o00O0.oo0O0OoO.oooo00.ooOOoo;

import oo0o0ooO.oooo00.oooo00.oO0oOoOo.O00ooo0O;

public final class CacheDao_Impl implements CacheDao {
    public final RoomDatabase database;
    public final oo0o00O0_2<CacheEntry> insertionAdapter;
    public final oo0O0OO0_2 deleteStatement;

    public CacheDao_Impl(RoomDatabase roomDatabase) {
        database = roomDatabase;
        insertionAdapter = new oo0o00O0_2(roomDatabase) {
            @Override
            public String O00ooo0O() {
                return oooOOo0.oo0ooO0(new byte[]{}, 44);
            }

            @Override
            public void oOOoooOO(ooOOoo statement, Object item) {
                CacheEntry entry = (CacheEntry) item;
                statement.oo0O0OoO(1, entry.id);
                String firstText = entry.firstText;
                if (firstText == null) {
                    statement.o00o0oO(2);
                } else {
                    statement.ooOOoo(2, firstText);
                }
                Long firstValue = entry.firstValue;
                if (firstValue == null) {
                    statement.o00o0oO(3);
                } else {
                    statement.oo0O0OoO(3, firstValue);
                }
                String secondText = entry.secondText;
                if (secondText == null) {
                    statement.o00o0oO(4);
                } else {
                    statement.ooOOoo(4, secondText);
                }
                Long secondValue = entry.secondValue;
                if (secondValue == null) {
                    statement.o00o0oO(5);
                } else {
                    statement.oo0O0OoO(5, secondValue);
                }
            }
        };
        new AtomicBoolean(false);
        deleteStatement = new oo0O0OO0_2(roomDatabase) {
            @Override
            public String O00ooo0O() {
                oooOOo0.oo0ooO0(new byte[]{}, 79);
                return oooOOo0.oo0ooO0(new byte[]{},
                        60);
            }
        };
    }

    @Override
    public void deleteById(long id) {
        this.database.oO0oOoOo();
        ooOOoo statement = deleteStatement.oooo00();
        statement.oo0O0OoO(1, id);
        RoomDatabase database = this.database;
        database.oooo00();
        database.oOo000o();
        try {
            statement.oooOOo0();
            this.database.ooOOooOO();
        } finally {
            this.database.ooO000o0();
            // Hands the shared statement back for reuse
            oo0O0OO0_2 sharedStatement = deleteStatement;
            if (statement == sharedStatement.O00ooo0O) {
                sharedStatement.oooo00_4.set(false);
            }
        }
    }

    @Override
    public long insert(CacheEntry entry) {
        this.database.oO0oOoOo();
        RoomDatabase database = this.database;
        database.oooo00();
        database.oOo000o();
        long rowId;
        try {
            oo0o00O0_2<CacheEntry> insertionAdapter = this.insertionAdapter;
            ooOOoo statement = insertionAdapter.oooo00();
            try {
                insertionAdapter.oOOoooOO(statement, entry);
                rowId = statement.oO00o0OO();
            } catch (Throwable e) {
                insertionAdapter.oo0oOo(statement);
                throw e;
            }
            // Hands the shared statement back for reuse
            if (statement == insertionAdapter.O00ooo0O) {
                insertionAdapter.oooo00_4.set(false);
            }
            this.database.ooOOooOO();
        } finally {
            this.database.ooO000o0();
        }
        return rowId;
    }

    @Override
    public List<CacheEntry> getAll() {
        oooOOo0.oo0ooO0(new byte[]{}, 18);
        OO00o0_2 query = OO00o0_2.oOo000o(oooOOo0.oo0ooO0(new byte[]{}, 49), 0);
        database.oO0oOoOo();
        Cursor cursor = oo0o00O0.oo0O0OO0.oO0oOOoO.oO0oOoOo.query(database, query, false, null);
        ArrayList<CacheEntry> list;
        try {
            int idIndex = O00ooo0O.oo0Oo0OO(cursor,
                    Base64Decoder.decode(new byte[]{}, 89));
            int firstTextIndex = O00ooo0O.oo0Oo0OO(cursor,
                    oooOOo0.oo0ooO0(new byte[]{}, 51));
            int firstValueIndex = O00ooo0O.oo0Oo0OO(cursor,
                    Base64Decoder.decode(new byte[]{}, 68));
            int secondTextIndex = O00ooo0O.oo0Oo0OO(cursor,
                    Base64Decoder.decode(new byte[]{}, 51));
            int secondValueIndex = O00ooo0O.oo0Oo0OO(cursor,
                    Base64Decoder.decode(new byte[]{}, 20));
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
            query.release();
        }
        return list;
    }

    @Override
    public LiveData<List<CacheEntry>> observeByUrl(String url) {
        Base64Decoder.decode(new byte[]{}, 185);
        OO00o0_2 query = OO00o0_2.oOo000o(Base64Decoder.decode(new byte[]{}, 224), 1);
        query.ooOOoo(1, url);
        return database.oOOoooOO_4.oO0oOoOo(new String[]{}, false,
                new Callable<List<CacheEntry>>() {
            // The query stays alive as long as the LiveData can still run it
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<CacheEntry> call() throws Exception {
                Cursor cursor = oo0o00O0.oo0O0OO0.oO0oOOoO.oO0oOoOo.query(CacheDao_Impl.this.database, query, false, null);
                ArrayList<CacheEntry> list;
                try {
                    int idIndex = O00ooo0O.oo0Oo0OO(cursor, oooOOo0.oo0ooO0(new byte[]{}, 51));
                    int firstTextIndex = O00ooo0O.oo0Oo0OO(cursor,
                            Base64Decoder.decode(new byte[]{}, 52));
                    int firstValueIndex = O00ooo0O.oo0Oo0OO(cursor,
                            Base64Decoder.decode(new byte[]{}, 64));
                    int secondTextIndex = O00ooo0O.oo0Oo0OO(cursor,
                            Base64Decoder.decode(new byte[]{}, 77));
                    int secondValueIndex = O00ooo0O.oo0Oo0OO(cursor,
                            Base64Decoder.decode(new byte[]{}, 114));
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
        OO00o0_2 query = OO00o0_2.oOo000o(Base64Decoder.decode(new byte[]{}, 55), 0);
        return database.oOOoooOO_4.oO0oOoOo(new String[]{}, false,
                new Callable<List<CacheEntry>>() {
            // The query stays alive as long as the LiveData can still run it
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<CacheEntry> call() throws Exception {
                Cursor cursor = oo0o00O0.oo0O0OO0.oO0oOOoO.oO0oOoOo.query(CacheDao_Impl.this.database, query, false, null);
                ArrayList<CacheEntry> list;
                try {
                    int idIndex = O00ooo0O.oo0Oo0OO(cursor,
                            Base64Decoder.decode(new byte[]{}, 55));
                    int firstTextIndex = O00ooo0O.oo0Oo0OO(cursor,
                            oooOOo0.oo0ooO0(new byte[]{}, 78));
                    int firstValueIndex = O00ooo0O.oo0Oo0OO(cursor,
                            Base64Decoder.decode(new byte[]{}, 156));
                    int secondTextIndex = O00ooo0O.oo0Oo0OO(cursor,
                            Base64Decoder.decode(new byte[]{}, 241));
                    int secondValueIndex = O00ooo0O.oo0Oo0OO(cursor,
                            Base64Decoder.decode(new byte[]{}, 136));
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
