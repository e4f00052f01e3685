/*
 * Provides the Room-generated database for a single table and hands out its one DAO.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates the
 * table, and the resulting helper backs getOpenHelper, which clearAllTables uses. onOpen stores
 * the opened database in mDatabase and starts invalidation tracking before any registered
 * callbacks run. The DAO is built lazily on first request and then shared.
 */
package com.vellafen.gallery.datebase;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import StringDecryptor.StringDecryptor.StringDecoder;
import app.core.main.cache.dao.CacheDao_Impl;
import app.cache.dao.CacheDao2;
import app.codec.bytes.string.decode.ByteStringDecoder;

public final class GalleryDataBase_Impl extends GalleryDataBase {
    public static final int RESERVED;
    /**
     * Volatile so the unsynchronized read in galleryDao() sees a DAO only after it is fully
     * constructed by another thread.
     */
    public volatile CacheDao2 galleryDao;

    static {
        RESERVED = 0;
    }

    /**
     * Tracks a single table, with no shadow tables and no views, so observers are told when that
     * table changes.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, StringDecoder.decode(new byte[0], 178));
    }

    @Override
    public void clearAllTables() {
        // Blocks main-thread use, since the delete below runs synchronously on the writable
        // database.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction; endTransaction in the finally block commits
            // only when setTransactionSuccessful was reached, otherwise it rolls back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `" + StringDecoder.decode(new byte[0], 178) + "`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    /**
     * Declares that the DAO needs no type converters, given as an empty list under its class.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(CacheDao2.class, Collections.emptyList());
        return map;
    }

    /**
     * Double-checked lazy init: the first check skips locking once the DAO exists, and the second
     * check inside the lock stops two threads from each building a CacheDao_Impl.
     */
    @Override
    public CacheDao2 galleryDao() {
        if (this.galleryDao != null) {
            return this.galleryDao;
        }
        synchronized (this) {
            if (this.galleryDao == null) {
                this.galleryDao = new CacheDao_Impl(this);
            }
            return galleryDao;
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1 is passed to the delegate; RoomOpenHelper compares it with the stored
        // version to decide between create, migrate or drop.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Three statements run in this order when the file is first created.
                db.execSQL(StringDecoder.decode(new byte[]{}, 99));
                db.execSQL(ByteStringDecoder.decode(new byte[]{}, 219));
                db.execSQL(StringDecoder.decode(new byte[]{}, 192));
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Each registered callback is only checked to be non-null here; a null entry
                // throws NullPointerException.
                if (GalleryDataBase_Impl.this.mCallbacks != null) {
                    int size = GalleryDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(GalleryDataBase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL(ByteStringDecoder.decode(new byte[]{}, 238));
                if (GalleryDataBase_Impl.this.mCallbacks != null) {
                    int size = GalleryDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(GalleryDataBase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker is initialised, so later callbacks and
                // queries see the open database.
                GalleryDataBase_Impl.this.mDatabase = db;
                GalleryDataBase_Impl.this.internalInitInvalidationTracker(db);
                if (GalleryDataBase_Impl.this.mCallbacks != null) {
                    int size = GalleryDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        GalleryDataBase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops FTS sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> tables = new HashMap<>(5);
                // Column arguments are name, type, notNull, primary-key position, default value
                // and origin; only this first column is non-null and is position 1 of the primary
                // key.
                tables.put(StringDecoder.decode(new byte[]{}, 201), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 221), StringDecoder.decode(new byte[]{}, 133), true, 1, null, 1));
                tables.put(ByteStringDecoder.decode(new byte[]{}, 141), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 75), StringDecoder.decode(new byte[]{}, 249), false, 0, null, 1));
                tables.put(ByteStringDecoder.decode(new byte[]{}, 144), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 76), false, 0, null, 1));
                tables.put(ByteStringDecoder.decode(new byte[]{}, 218), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 161), ByteStringDecoder.decode(new byte[]{}, 181), false, 0, null, 1));
                tables.put(StringDecoder.decode(new byte[]{}, 114), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 60), false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                // The expected table has these five columns and no foreign keys or indices; any
                // extra or differing one in the stored schema fails the equality check.
                TableInfo expected = new TableInfo(StringDecoder.decode(new byte[]{}, 186), tables, foreignKeys, indices);
                TableInfo actual = TableInfo.read(db, StringDecoder.decode(new byte[]{}, 106));
                if (!expected.equals(actual)) {
                    // A failed check returns false with a message built from both table
                    // descriptions.
                    return new RoomOpenHelper.ValidationResult(false, ByteStringDecoder.decode(new byte[]{}, 40) + expected + StringDecoder.decode(new byte[]{}, 207) + actual);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, ByteStringDecoder.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 124));
        Context context = config.context;
        String name = config.name;
        // A missing context is rejected here, before the platform helper is built from it.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration actual = new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false);
        // The factory from the configuration builds the actual helper, with openHelper as its
        // callback.
        return config.sqliteOpenHelperFactory.create(actual);
    }
}
