/*
 * A Room database exposing a phrase DAO through one lazily built, process-wide instance. The first
 * read of get builds it from the application context, pre-populates it from a packaged asset and
 * allows queries on the main thread.
 */
package com.mc.cpyr.module_phrase.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.di.AppComponentHolder
import app.db.dao.PhraseDao
import StringDecryptor.StringDecryptor.StringDecoder

abstract class PhraseDatabase : RoomDatabase() {
    abstract fun phraseDao(): PhraseDao

    companion object {
        private val databaseLazy: Lazy<PhraseDatabase> = lazy {
            Room.databaseBuilder(
                AppComponentHolder.baseAppComponent.context().applicationContext,
                PhraseDatabase::class.java,
                StringDecoder.decode(byteArrayOf(), 106)
            ).run {
                createFromAsset(StringDecoder.decode(byteArrayOf(), 173))
                allowMainThreadQueries()
                // When no migration path exists, the database is dropped and rebuilt instead of
                // failing, losing stored rows.
                fallbackToDestructiveMigration()
                build()
            }
        }

        init {
            StringDecoder.decode(byteArrayOf(), 127)
        }

        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads build the database only
         * once.
         */
        val get: PhraseDatabase
            get() = databaseLazy.value
    }
}
