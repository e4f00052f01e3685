package com.tz.gg.zz.popup.entity;

import android.content.Context;

import androidx.room.RoomDatabase;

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
import oo0o00O0.oo0O0OO0.Ooooo_2;
import oo0o00O0.oo0O0OO0.oO0oOOoO.oo0oOo;
import oo0o00O0.oo0O0OO0.oOO00O0O_2;

public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {

    public static final int VERSION;
    public volatile ItemDao batteryDao;

    static {
        VERSION = 0;
    }

    @Override
    public Ooooo_2 O00ooo0O() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new Ooooo_2(this, _shadowTablesMap, _viewTables, StringDecoder.decode(new byte[]{}, 209));
    }

    @Override
    public Map<Class<?>, List<Class<?>>> oOOoooOO() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(ItemDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public ItemDao getBatteryDao() {
        if (batteryDao != null) {
            return batteryDao;
        } else {
            synchronized (this) {
                if (batteryDao == null) {
                    batteryDao = new PageDaoImpl(this);
                }
                return batteryDao;
            }
        }
    }

    @Override
    public oo0o00O0.oo0O0OoO.oooo00.OooO0oo oo0oOo(oo0o00O0.oo0O0OO0.oooOOo0 configuration) {
        final oOO00O0O_2 _openCallback = new oOO00O0O_2(configuration, new oOO00O0O_2.oooo00(2) {
            @Override
            public void oO0oOoOo(oo0o00O0.oo0O0OoO.oooo00.oOOoooOO_2 _db) {
                _db.ooO000o0(StringDecoder.decode(new byte[]{}, 228));
                RoomDatabase database = ScenesBatteryDatabase_Impl.this;
                if (database.ooO000o0 != null) {
                    for (int _i = 0, _size = database.ooO000o0.size(); _i < _size; _i++) {
                        Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.ooO000o0.get(_i));
                    }
                }
            }

            @Override
            public void O00ooo0O(oo0o00O0.oo0O0OoO.oooo00.oOOoooOO_2 _db) {
                RoomDatabase database = ScenesBatteryDatabase_Impl.this;
                if (database.ooO000o0 != null) {
                    for (int _i = 0, _size = database.ooO000o0.size(); _i < _size; _i++) {
                        Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.ooO000o0.get(_i));
                    }
                }
            }

            @Override
            public void oOOoooOO(oo0o00O0.oo0O0OoO.oooo00.oOOoooOO_2 _db) {
            }

            @Override
            public oOO00O0O_2.oO0oOoOo oOo000o(oo0o00O0.oo0O0OoO.oooo00.oOOoooOO_2 _db) {
                final HashMap<String, oo0oOo.oooo00> _columnsBatteryDataItem = new HashMap<String, oo0oOo.oooo00>(3);
                _columnsBatteryDataItem.put(StringDecoder.decode(new byte[]{}, 134), new oo0oOo.oooo00(StringDecoder.decode(new byte[]{}, 43), Base64Decoder.decodeAndDecrypt(new byte[]{}, 163), false, 1, null, 1));
                _columnsBatteryDataItem.put(StringDecoder.decode(new byte[]{}, 94), new oo0oOo.oooo00(Base64Decoder.decodeAndDecrypt(new byte[]{}, 18), Base64Decoder.decodeAndDecrypt(new byte[]{}, 224), true, 0, null, 1));
                _columnsBatteryDataItem.put(StringDecoder.decode(new byte[]{}, 87), new oo0oOo.oooo00(StringDecoder.decode(new byte[]{}, 203), Base64Decoder.decodeAndDecrypt(new byte[]{}, 170), true, 0, null, 1));
                final HashSet<oo0oOo.oO0oOoOo> _foreignKeysBatteryDataItem = new HashSet<oo0oOo.oO0oOoOo>(0);
                final HashSet<oo0oOo.oo0oOo_2> _indicesBatteryDataItem = new HashSet<oo0oOo.oo0oOo_2>(0);
                final oo0oOo _infoBatteryDataItem = new oo0oOo(Base64Decoder.decodeAndDecrypt(new byte[]{}, 26), _columnsBatteryDataItem, _foreignKeysBatteryDataItem, _indicesBatteryDataItem);
                final oo0oOo _existingBatteryDataItem = oo0oOo.oooo00(_db, Base64Decoder.decodeAndDecrypt(new byte[]{}, 146));
                if (!_infoBatteryDataItem.equals(_existingBatteryDataItem)) {
                    return new oOO00O0O_2.oO0oOoOo(false, StringDecoder.decode(new byte[]{}, 115) + _infoBatteryDataItem + StringDecoder.decode(new byte[]{}, 159) + _existingBatteryDataItem);
                }
                return new oOO00O0O_2.oO0oOoOo(true, null);
            }

            @Override
            public void oo0oOo(oo0o00O0.oo0O0OoO.oooo00.oOOoooOO_2 _db) {
                RoomDatabase database = ScenesBatteryDatabase_Impl.this;
                database.oooo00_4 = _db;
                ScenesBatteryDatabase_Impl.this.ooOOoo(_db);
                if (ScenesBatteryDatabase_Impl.this.ooO000o0 != null) {
                    for (int _i = 0, _size = ScenesBatteryDatabase_Impl.this.ooO000o0.size(); _i < _size; _i++) {
                        ScenesBatteryDatabase_Impl.this.ooO000o0.get(_i).oooo00(_db);
                    }
                }
            }

            @Override
            public void oooo00(oo0o00O0.oo0O0OoO.oooo00.oOOoooOO_2 _db) {
                _db.ooO000o0(StringDecoder.decode(new byte[]{}, 89));
                _db.ooO000o0(Base64Decoder.decodeAndDecrypt(new byte[]{}, 204));
                _db.ooO000o0(StringDecoder.decode(new byte[]{}, 197));
            }

            @Override
            public void OooO0oo(oo0o00O0.oo0O0OoO.oooo00.oOOoooOO_2 _db) {
                oo0o00O0.oo0O0OO0.oO0oOOoO.oO0oOoOo.oooo00(_db);
            }
        }, Base64Decoder.decodeAndDecrypt(new byte[]{}, 166), Base64Decoder.decodeAndDecrypt(new byte[]{}, 198));
        final Context _context = configuration.oO0oOoOo;
        final String _name = configuration.O00ooo0O;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final oo0o00O0.oo0O0OoO.oooo00.OooO0oo.oO0oOoOo _sqliteConfig = new oo0o00O0.oo0O0OoO.oooo00.OooO0oo.oO0oOoOo(_context, _name, _openCallback, false);
        return configuration.oooo00.oooo00(_sqliteConfig);
    }
}
