/*
 * Room database implementation for one table: it builds the SQLite open helper, checks the on-disk
 * schema against an expected table description, hands out a lazily created DAO and can empty the
 * table. createOpenHelper gives RoomOpenHelper a delegate for schema version 2. That delegate
 * creates the tables on a fresh database, validates the schema and, on open, stores the database,
 * starts invalidation tracking and notifies registered callbacks. itemDao shares one PageDaoImpl
 * per database instance through double-checked locking. clearAllTables must run off the main
 * thread and deletes inside a transaction.
 */
package com.tz.gg.zz.popup.entity;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.codec.base64.Base64Decoder;
import app.db.dao2.ItemDao;
import app.db.dao2.PageDaoImpl;

import StringDecryptor.StringDecryptor.StringDecoder;

public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {

    public static final int VERSION;
    /**
     * Stays null until the first itemDao call; volatile so a thread that sees it non-null also
     * sees the fully constructed DAO.
     */
    public volatile ItemDao batteryDao;

    static {
        VERSION = 0;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables or views are mapped; the observed table names
        // come only from the decoded string argument.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(new byte[]{}, 209));
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the delete below blocks on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // endTransaction in finally rolls the delete back whenever setTransactionSuccessful was
        // not reached, for example when execSQL throws.
        try {
            super.beginTransaction();
            // The table name comes from the same decodeAndDecrypt call with 146 that
            // onValidateSchema uses to read the existing table, so both act on one table.
            _db.execSQL("DELETE FROM `" + Base64Decoder.decodeAndDecrypt(new byte[]{}, 146) + "`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // ItemDao is registered with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(ItemDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public ItemDao itemDao() {
        // Lock-free fast path once the DAO exists.
        if (batteryDao != null) {
            return batteryDao;
        } else {
            synchronized (this) {
                // Checked again under the lock so two threads that both passed the first check do
                // not create two instances.
                if (batteryDao == null) {
                    batteryDao = new PageDaoImpl(this);
                }
                return batteryDao;
            }
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 2 is the schema version RoomOpenHelper compares with the stored version to choose
        // between create, migrate or validate.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(StringDecoder.decode(new byte[]{}, 228));
                ScenesBatteryDatabase_Impl database = ScenesBatteryDatabase_Impl.this;
                // Guarded because mCallbacks may be null; each entry is only checked for null
                // here.
                if (database.mCallbacks != null) {
                    for (int _i = 0, _size = database.mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                ScenesBatteryDatabase_Impl database = ScenesBatteryDatabase_Impl.this;
                if (database.mCallbacks != null) {
                    for (int _i = 0, _size = database.mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected columns: three entries. The first is nullable with primary-key position
                // 1. The other two are not-null and outside the key.
                final HashMap<String, TableInfo.Column> _columnsBatteryDataItem = new HashMap<String, TableInfo.Column>(3);
                _columnsBatteryDataItem.put(StringDecoder.decode(new byte[]{}, 134), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 43), Base64Decoder.decodeAndDecrypt(new byte[]{}, 163), false, 1, null, 1));
                _columnsBatteryDataItem.put(StringDecoder.decode(new byte[]{}, 94), new TableInfo.Column(Base64Decoder.decodeAndDecrypt(new byte[]{}, 18), Base64Decoder.decodeAndDecrypt(new byte[]{}, 224), true, 0, null, 1));
                _columnsBatteryDataItem.put(StringDecoder.decode(new byte[]{}, 87), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 203), Base64Decoder.decodeAndDecrypt(new byte[]{}, 170), true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBatteryDataItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBatteryDataItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBatteryDataItem = new TableInfo(Base64Decoder.decodeAndDecrypt(new byte[]{}, 26), _columnsBatteryDataItem, _foreignKeysBatteryDataItem, _indicesBatteryDataItem);
                final TableInfo _existingBatteryDataItem = TableInfo.read(_db, Base64Decoder.decodeAndDecrypt(new byte[]{}, 146));
                // Any difference in columns, foreign keys or indices fails validation. The message
                // joins expected and found descriptions, and the helper refuses to open the
                // database.
                if (!_infoBatteryDataItem.equals(_existingBatteryDataItem)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 115) + _infoBatteryDataItem + StringDecoder.decode(new byte[]{}, 159) + _existingBatteryDataItem);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                ScenesBatteryDatabase_Impl database = ScenesBatteryDatabase_Impl.this;
                // Set before invalidation tracking starts so the tracker and later queries use
                // this connection.
                database.mDatabase = _db;
                // Starts invalidation tracking on this connection.
                ScenesBatteryDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = ScenesBatteryDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ScenesBatteryDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Three statements run in this order on a newly created database.
                _db.execSQL(StringDecoder.decode(new byte[]{}, 89));
                _db.execSQL(Base64Decoder.decodeAndDecrypt(new byte[]{}, 204));
                _db.execSQL(StringDecoder.decode(new byte[]{}, 197));
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS content-sync triggers before migrations run.
                DBUtil.dropFtsSyncTriggers(_db);
            }
        }, Base64Decoder.decodeAndDecrypt(new byte[]{}, 166), Base64Decoder.decodeAndDecrypt(new byte[]{}, 198));
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // A null context cannot open a database file, so configuration fails early with a clear
        // message.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        // The configured factory creates the actual helper, which invokes the delegate above when
        // the database is first opened.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }
}
