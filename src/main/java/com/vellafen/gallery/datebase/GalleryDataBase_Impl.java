package com.vellafen.gallery.datebase;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import StringDecryptor.StringDecryptor.StringDecoder;
import oo0o00O0.oo0O0OO0.Ooooo_2;
import oo0o00O0.oo0O0OO0.oO0oOOoO.oo0oOo;
import oo0o00O0.oo0O0OO0.oOO00O0O_2;
import oo0o00O0.oo0O0OO0.oooOOo0;
import oo0o00O0.oo0O0OoO.oooo00.OooO0oo;
import oo0o00O0.oo0O0OoO.oooo00.oOOoooOO_2;
import app.cache.dao.CacheDao;
import app.cache.dao.CacheDao2;
import app.codec.bytes.string.decode.ByteStringDecoder;

public final class GalleryDataBase_Impl extends GalleryDataBase {
    public static final int RESERVED;
    public volatile CacheDao2 galleryDao;

    static {
        RESERVED = 0;
    }

    @Override
    public Ooooo_2 createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new Ooooo_2(this, shadowTablesMap, viewTables, StringDecoder.decode(new byte[0], 178));
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(CacheDao2.class, Collections.emptyList());
        return map;
    }

    @Override
    public CacheDao2 galleryDao() {
        if (this.galleryDao != null) {
            return this.galleryDao;
        }
        synchronized (this) {
            if (this.galleryDao == null) {
                this.galleryDao = new CacheDao(this);
            }
            return galleryDao;
        }
    }

    @Override
    public OooO0oo createOpenHelper(oooOOo0 config) {
        oOO00O0O_2 openHelper = new oOO00O0O_2(config, new oOO00O0O_2.oooo00(1) {
            @Override
            public void oooo00(oOOoooOO_2 db) {
                db.ooO000o0(StringDecoder.decode(new byte[]{}, 99));
                db.ooO000o0(ByteStringDecoder.decode(new byte[]{}, 219));
                db.ooO000o0(StringDecoder.decode(new byte[]{}, 192));
            }

            @Override
            public void O00ooo0O(oOOoooOO_2 db) {
                if (GalleryDataBase_Impl.this.mCallbacks != null) {
                    int size = GalleryDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(GalleryDataBase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void oO0oOoOo(oOOoooOO_2 db) {
                db.ooO000o0(ByteStringDecoder.decode(new byte[]{}, 238));
                if (GalleryDataBase_Impl.this.mCallbacks != null) {
                    int size = GalleryDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(GalleryDataBase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void oo0oOo(oOOoooOO_2 db) {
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
            public void OooO0oo(oOOoooOO_2 db) {
                oo0o00O0.oo0O0OO0.oO0oOOoO.oO0oOoOo.oooo00(db);
            }

            @Override
            public void oOOoooOO(oOOoooOO_2 db) {
            }
            @Override
            public oOO00O0O_2.oO0oOoOo oOo000o(oOOoooOO_2 db) {
                HashMap<String, oo0oOo.oooo00> tables = new HashMap<>(5);
                tables.put(StringDecoder.decode(new byte[]{}, 201), new oo0oOo.oooo00(ByteStringDecoder.decode(new byte[]{}, 221), StringDecoder.decode(new byte[]{}, 133), true, 1, null, 1));
                tables.put(ByteStringDecoder.decode(new byte[]{}, 141), new oo0oOo.oooo00(ByteStringDecoder.decode(new byte[]{}, 75), StringDecoder.decode(new byte[]{}, 249), false, 0, null, 1));
                tables.put(ByteStringDecoder.decode(new byte[]{}, 144), new oo0oOo.oooo00(StringDecoder.decode(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 76), false, 0, null, 1));
                tables.put(ByteStringDecoder.decode(new byte[]{}, 218), new oo0oOo.oooo00(ByteStringDecoder.decode(new byte[]{}, 161), ByteStringDecoder.decode(new byte[]{}, 181), false, 0, null, 1));
                tables.put(StringDecoder.decode(new byte[]{}, 114), new oo0oOo.oooo00(StringDecoder.decode(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 60), false, 0, null, 1));
                HashSet<oo0oOo.oO0oOoOo> foreignKeys = new HashSet<>(0);
                HashSet<oo0oOo.oo0oOo_2> indices = new HashSet<>(0);
                oo0oOo expected = new oo0oOo(StringDecoder.decode(new byte[]{}, 186), tables, foreignKeys, indices);
                oo0oOo actual = oo0oOo.oooo00(db, StringDecoder.decode(new byte[]{}, 106));
                if (!expected.equals(actual)) {
                    return new oOO00O0O_2.oO0oOoOo(false, ByteStringDecoder.decode(new byte[]{}, 40) + expected + StringDecoder.decode(new byte[]{}, 207) + actual);
                }
                return new oOO00O0O_2.oO0oOoOo(true, null);
            }
        }, ByteStringDecoder.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 124));
        Context context = config.oO0oOoOo;
        String name = config.O00ooo0O;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        OooO0oo.oO0oOoOo actual = new OooO0oo.oO0oOoOo(context, name, openHelper, false);
        return config.oooo00.oooo00(actual);
    }
}
