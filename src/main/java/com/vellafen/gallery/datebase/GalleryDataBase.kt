/*
 * Provides one app-wide Room database of CacheEntry rows, built on first use and shared from then
 * on. Reading instance forces databaseLazy, which runs GalleryDataBaseInitializer once to build
 * the database from the application context.
 */
package com.vellafen.gallery.datebase

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.cache.dao.CacheDao2
import app.cache.model.CacheEntry
import app.codec.base64.Base64Decoder
import app.di.AppComponentHolder
import oo0o00O0.oO0oOOoO.oooOOo0

@Database(entities = [CacheEntry::class], version = 1)
abstract class GalleryDataBase: RoomDatabase() {
    abstract fun galleryDao(): CacheDao2

    companion object {
        @JvmField
        val databaseLazy = lazy(GalleryDataBaseInitializer)

        /**
         * Every read returns the same object; the default lazy is synchronized, so concurrent
         * first readers still get a single build.
         */
        val instance: GalleryDataBase get() = databaseLazy.value

        init {
            // decoded once when the class is loaded; the result is not used
            oooOOo0.oo0ooO0(byteArrayOf(), 18)
        }
    }

    private object GalleryDataBaseInitializer : () -> GalleryDataBase {
        override fun invoke(): GalleryDataBase {
            // The applicationContext keeps this long-lived database from holding a shorter-lived
            // context.
            val builder = Room.databaseBuilder(
                AppComponentHolder.baseAppComponent.context().applicationContext,
                GalleryDataBase::class.java,
                Base64Decoder.decode(byteArrayOf(), 123)
                )
            builder.allowMainThreadQueries() // FIXME: 请勿在主线程查询
            // With version 1 and no migrations, a later version bump makes Room drop and recreate
            // the tables, so the cached rows are discarded.
            builder.fallbackToDestructiveMigration()
            return builder.build()
        }
    }
}
