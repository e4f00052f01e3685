/*
 * Opens and checks a Room database at schema version 1 and hands out its one DAO. createOpenHelper
 * wraps a RoomOpenHelper delegate in the SupportSQLiteOpenHelper made by the configured factory.
 * Through that helper, the delegate creates or drops the schema, refreshes state on open, and
 * checks one table and four views against their expected shapes. createInvalidationTracker ties
 * each view to the table behind it, so that writes to the table reach observers of the view.
 * clearAllTables empties that table in one transaction, and phraseDao builds an EntryDaoImpl once
 * per database instance and shares it.
 */
package com.mc.cpyr.module_phrase.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import StringDecryptor.StringDecryptor.StringDecoder;
import app.codec.base64.Base64Decoder;
import app.db.dao.EntryDaoImpl;
import app.db.dao.PhraseDao;

public final class PhraseDatabase_Impl extends PhraseDatabase {
   /**
    * Set to zero in the static block below; each delegate hook copies it into a local named
    * marker.
    */
   public static final int MARKER;
   /**
    * Volatile so that the unlocked first read in phraseDao sees a fully built DAO, or null, but
    * never a half-built one.
    */
   public volatile PhraseDao _phraseDao;

   static {
      MARKER = 0;
   }

   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // The 1 passed to Delegate is the schema version. The two decoder results after the delegate
      // are the identity hash and the legacy hash that RoomOpenHelper compares with the hashes
      // stored in the file.
      RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
         @Override
         public void createAllTables(
                 SupportSQLiteDatabase _db) {
            // Runs the eleven creation statements in this order on a new database; if any execSQL
            // throws, creation stops there.
            _db.execSQL(StringDecoder.decodeString(new byte[]{}, 182));
            _db.execSQL(Base64Decoder.decodeAndDecrypt(new byte[]{}, 86));
            _db.execSQL(StringDecoder.decodeString(new byte[]{}, 177));
            _db.execSQL(Base64Decoder.decodeAndDecrypt(new byte[]{}, 206));
            _db.execSQL(Base64Decoder.decodeAndDecrypt(new byte[]{}, 175));
            _db.execSQL(Base64Decoder.decodeAndDecrypt(new byte[]{}, 101));
            _db.execSQL(StringDecoder.decodeString(new byte[]{}, 216));
            _db.execSQL(Base64Decoder.decodeAndDecrypt(new byte[]{}, 41));
            _db.execSQL(Base64Decoder.decodeAndDecrypt(new byte[]{}, 34));
            _db.execSQL(StringDecoder.decodeString(new byte[]{}, 85));
            _db.execSQL(StringDecoder.decodeString(new byte[]{}, 73));
         }

         @Override
         public void dropAllTables(
                 SupportSQLiteDatabase _db) {
            // Runs the five drop statements, used when Room discards the schema. The registered
            // callbacks are then looped over as in onCreate.
            _db.execSQL(Base64Decoder.decodeAndDecrypt(new byte[]{}, 192));
            _db.execSQL(StringDecoder.decodeString(new byte[]{}, 75));
            _db.execSQL(Base64Decoder.decodeAndDecrypt(new byte[]{}, 197));
            _db.execSQL(StringDecoder.decodeString(new byte[]{}, 151));
            _db.execSQL(Base64Decoder.decodeAndDecrypt(new byte[]{}, 164));
            int marker = PhraseDatabase_Impl.MARKER;
            List<? extends RoomDatabase.Callback> callbacks = PhraseDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
               int size = callbacks.size();
               // registered callbacks are only checked for null here
               for(int _i = 0; _i < size; ++_i) {
                  Objects.requireNonNull(PhraseDatabase_Impl.this.mCallbacks.get(_i));
               }
            }

         }

         @Override
         public void onCreate(
                 SupportSQLiteDatabase _db) {
            int marker = PhraseDatabase_Impl.MARKER;
            List<? extends RoomDatabase.Callback> callbacks = PhraseDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
               int size = callbacks.size();
               // registered callbacks are only checked for null here
               for(int _i = 0; _i < size; ++_i) {
                  Objects.requireNonNull(PhraseDatabase_Impl.this.mCallbacks.get(_i));
               }
            }

         }

         @Override
         public void onOpen(
                 SupportSQLiteDatabase _db) {
            int marker = PhraseDatabase_Impl.MARKER;
            // The database is stored and the invalidation tracker set up before any callback runs,
            // so each callback's onOpen sees a ready instance. Callbacks run in list order.
            PhraseDatabase_Impl.this.mDatabase = _db;
            PhraseDatabase_Impl.this.internalInitInvalidationTracker(_db);
            List<? extends RoomDatabase.Callback> callbacks = PhraseDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
               int size = callbacks.size();
               for(int _i = 0; _i < size; ++_i) {
                  PhraseDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
               }
            }

         }

         @Override
         public void onPreMigrate(
                 SupportSQLiteDatabase _db) {
            // Room drops the FTS sync triggers before a migration runs and can set them up again
            // afterwards.
            DBUtil.dropFtsSyncTriggers(_db);
         }

         // Nothing extra is needed once a migration finishes.
         @Override
         public void onPostMigrate(
                 SupportSQLiteDatabase _db) {
         }

         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(
                 SupportSQLiteDatabase _db) {
            // Builds the expected column map. Each TableInfo.Column takes name, type, notNull,
            // primary key position, default value and origin. Only the first column is primary key
            // position 1, the other six have 0, and only the last allows null.
            HashMap<String, TableInfo.Column> _columnsEntry = new HashMap(7);
            _columnsEntry.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 107), new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, 21),
                      Base64Decoder.decodeAndDecrypt(new byte[]{}, 201), true, 1, null, 1));
            _columnsEntry.put(StringDecoder.decodeString(new byte[]{}, 156),
                    new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, 93),
                      Base64Decoder.decodeAndDecrypt(new byte[]{}, 112), true, 0, null, 1));
            _columnsEntry.put(StringDecoder.decodeString(new byte[]{}, 223),
                      new TableInfo.Column(StringDecoder.decodeString(new byte[]{}, 7),
                      Base64Decoder.decodeAndDecrypt(new byte[]{}, 110), true, 0, null, 1));
            _columnsEntry.put(StringDecoder.decodeString(new byte[]{}, 51),
                      new TableInfo.Column(Base64Decoder.decodeAndDecrypt(new byte[]{}, 139), StringDecoder.decodeString(new byte[]{}, 167),
                      true, 0, null, 1));
            _columnsEntry.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 184),
                      new TableInfo.Column(Base64Decoder.decodeAndDecrypt(new byte[]{}, 42),
                      StringDecoder.decodeString(new byte[]{}, 61),
                      true, 0, null, 1));
            _columnsEntry.put(StringDecoder.decodeString(new byte[]{}, 53),
                      new TableInfo.Column(Base64Decoder.decodeAndDecrypt(new byte[]{}, 240),
                      Base64Decoder.decodeAndDecrypt(new byte[]{}, 199), true, 0, null, 1));
            _columnsEntry.put(StringDecoder.decodeString(new byte[]{}, 249),
                      new TableInfo.Column(Base64Decoder.decodeAndDecrypt(new byte[]{}, 171),
                      StringDecoder.decodeString(new byte[]{}, 164),
                      false, 0, null, 1));
            // The table has no foreign keys and four non-unique indices. The first index lists one
            // column; the other three are built with empty column lists.
            HashSet<TableInfo.ForeignKey> _foreignKeysEntry = new HashSet(0);
            HashSet<TableInfo.Index> _indicesEntry = new HashSet(4);
            _indicesEntry.add(new TableInfo.Index(Base64Decoder.decodeAndDecrypt(new byte[]{}, 229),
                      false, Arrays.asList(new String[]{StringDecoder.decodeString(new byte[]{}, 171)})));
            _indicesEntry.add(new TableInfo.Index(Base64Decoder.decodeAndDecrypt(new byte[]{}, 96), false, Arrays.asList(new String[]{})));
            _indicesEntry.add(new TableInfo.Index(StringDecoder.decodeString(new byte[]{}, 59), false, Arrays.asList(new String[]{})));
            _indicesEntry.add(new TableInfo.Index(StringDecoder.decodeString(new byte[]{}, 118), false, Arrays.asList(new String[]{})));
            TableInfo _infoEntry = new TableInfo(StringDecoder.decodeString(new byte[]{}, 124), _columnsEntry, _foreignKeysEntry, _indicesEntry);
            // TableInfo.read describes the table as it exists in the file, and equals compares
            // columns, foreign keys and indices. Any difference fails validation with a message
            // that joins the expected and found descriptions.
            TableInfo _existingEntry = TableInfo.read(_db, StringDecoder.decodeString(new byte[]{}, 77));
            if (!_infoEntry.equals(_existingEntry)) {
               return new RoomOpenHelper.ValidationResult(false, Base64Decoder.decodeAndDecrypt(new byte[]{}, 105)
                       + _infoEntry + StringDecoder.decodeString(new byte[]{}, 142) + _existingEntry);
            }
            // Each view is compared by name and defining SQL. The checks return at the first
            // mismatch, so if this first view differs, the later three are never read.
            ViewInfo _infoFirstView = new ViewInfo(StringDecoder.decodeString(new byte[]{}, 136), StringDecoder.decodeString(new byte[]{}, 150));
            ViewInfo _existingFirstView = ViewInfo.read(_db, StringDecoder.decodeString(new byte[]{}, 251));
            if (!_infoFirstView.equals(_existingFirstView)) {
               return new RoomOpenHelper.ValidationResult(false, StringDecoder.decodeString(new byte[]{}, 6)
                       + _infoFirstView + Base64Decoder.decodeAndDecrypt(new byte[]{}, 35) + _existingFirstView);
            }
            ViewInfo _infoSecondView = new ViewInfo(Base64Decoder.decodeAndDecrypt(new byte[]{}, 69), StringDecoder.decodeString(new byte[]{}, 124));
            ViewInfo _existingSecondView = ViewInfo.read(_db, StringDecoder.decodeString(new byte[]{}, 243));
            if (!_infoSecondView.equals(_existingSecondView)) {
               return new RoomOpenHelper.ValidationResult(false, StringDecoder.decodeString(new byte[]{}, 68)
                       + _infoSecondView + StringDecoder.decodeString(new byte[]{}, 62) + _existingSecondView);
            }
            ViewInfo _infoThirdView = new ViewInfo(StringDecoder.decodeString(new byte[]{}, 208), StringDecoder.decodeString(new byte[]{}, 32));
            ViewInfo _existingThirdView = ViewInfo.read(_db, StringDecoder.decodeString(new byte[]{}, 224));
            if (!_infoThirdView.equals(_existingThirdView)) {
               return new RoomOpenHelper.ValidationResult(false, Base64Decoder.decodeAndDecrypt(new byte[]{}, 127)
                       + _infoThirdView + StringDecoder.decodeString(new byte[]{}, 143) + _existingThirdView);
            }
            ViewInfo _infoFourthView = new ViewInfo(Base64Decoder.decodeAndDecrypt(new byte[]{}, 238), Base64Decoder.decodeAndDecrypt(new byte[]{}, 199));
            ViewInfo _existingFourthView = ViewInfo.read(_db, StringDecoder.decodeString(new byte[]{}, 229));
            if (!_infoFourthView.equals(_existingFourthView)) {
               return new RoomOpenHelper.ValidationResult(false, Base64Decoder.decodeAndDecrypt(new byte[]{}, 79)
                       + _infoFourthView + Base64Decoder.decodeAndDecrypt(new byte[]{}, 3) + _existingFourthView);
            }
            // The table and all four views matched, so the open goes ahead with no message.
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }, StringDecoder.decodeString(new byte[]{}, 19),
              StringDecoder.decodeString(new byte[]{}, 65));

      // A null name is passed through as is; in SupportSQLiteOpenHelper a null name gives an
      // in-memory database.
      final Context context = config.context;
      final String name = config.name;
      if (context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      } else {
         SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openHelper).build();
         // The factory from the configuration builds the real helper. _openHelper is its callback,
         // so the create, open, migrate and validate hooks above run through it.
         SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
         return _helper;
      }
   }

   @Override
   public void clearAllTables() {
      // Throws when called on the main thread, unless the configuration allows main-thread
      // queries.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         // The DELETE runs inside a Room transaction. setTransactionSuccessful marks it for
         // commit, and endTransaction in the finally block commits it, or rolls it back if the
         // DELETE threw.
         super.beginTransaction();
         // Only this one table is emptied; the views hold no rows of their own, so they read as
         // empty afterwards.
         _db.execSQL("DELETE FROM `" + Base64Decoder.decodeAndDecrypt(new byte[]{}, 132) + "`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
      }
   }

   @Override
   public InvalidationTracker createInvalidationTracker() {
      // The shadow table map is empty: no table here is mapped to a shadow table.
      HashMap<String, String> _shadowTablesMap = new HashMap(0);
      // Four view names each map to a one-element set holding the table they read. A write to that
      // table then also notifies observers of the view.
      HashMap _viewTables = new HashMap(4);
      HashSet _firstViewTables = new HashSet(1);
      _firstViewTables.add(StringDecoder.decodeString(new byte[]{}, 36));
      _viewTables.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 78), _firstViewTables);
      HashSet _secondViewTables = new HashSet(1);
      _secondViewTables.add(StringDecoder.decodeString(new byte[]{}, 41));
      _viewTables.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 160), _secondViewTables);
      HashSet _thirdViewTables = new HashSet(1);
      _thirdViewTables.add(StringDecoder.decodeString(new byte[]{}, 2));
      _viewTables.put(StringDecoder.decodeString(new byte[]{}, 246), _thirdViewTables);
      HashSet _fourthViewTables = new HashSet(1);
      _fourthViewTables.add(StringDecoder.decodeString(new byte[]{}, 121));
      _viewTables.put(StringDecoder.decodeString(new byte[]{}, 176), _fourthViewTables);
      // The last argument lists the base tables the tracker watches; it is the same table that
      // clearAllTables empties.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
              Base64Decoder.decodeAndDecrypt(new byte[]{}, 132));
   }

   @Override
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      // Room checks this map for converters each DAO needs. PhraseDao maps to an empty list, so
      // none has to be supplied when the database is built.
      HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
      _typeConvertersMap.put(PhraseDao.class, Collections.emptyList());
      return _typeConvertersMap;
   }

   @Override
   public PhraseDao phraseDao() {
      // Double-checked locking: the fast path returns without locking once the DAO exists. If two
      // threads both see null on the first call, one builds the EntryDaoImpl inside the lock. The
      // other then finds it set on the second check and returns that same instance.
      if (this._phraseDao != null) {
         return this._phraseDao;
      } else {
         synchronized(this){
            if(this._phraseDao == null) {
               this._phraseDao = new EntryDaoImpl(this);
            }
            return this._phraseDao;
         }
      }
   }
}
