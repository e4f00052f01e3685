/*
 * Declares a Room database at schema version 2 with one entity type, reached through ItemDao.
 * getDatabase opens it under a name produced by Base64Decoder and registers MIGRATION_1_2, so a
 * file still at version 1 is upgraded in place by running three SQL statements.
 */
package com.tz.gg.zz.popup.entity

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.codec.base64.Base64Decoder
import app.db.dao2.ItemDao
import app.db.dao2.ItemKey as BatteryHistoryEntity
import StringDecryptor.StringDecryptor.StringDecoder

@Database(
    entities = [BatteryHistoryEntity::class],
    version = 2,
    exportSchema = false,
)
abstract class ScenesBatteryDatabase : RoomDatabase() {
    abstract fun itemDao(): ItemDao

    companion object {
        var INSTANCE: ScenesBatteryDatabase? = null

        /**
         * Builds and returns a new database object on every call.
         */
        fun getDatabase(context: Context) = Room.databaseBuilder(
            context, ScenesBatteryDatabase::class.java, Base64Decoder.decode(byteArrayOf(), 128)
        ).addMigrations(
            MIGRATION_1_2
        ).build()

        /**
         * Room runs this only when the file on disk is at version 1, and the three statements
         * execute in order.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(Base64Decoder.decode(byteArrayOf(), 235))
                database.execSQL(Base64Decoder.decode(byteArrayOf(), 86))
                database.execSQL(StringDecoder.decode(byteArrayOf(), 237))
            }
        }

        /**
         * Runs once, when the companion object is first used, and discards the decoded result.
         */
        init {
            Base64Decoder.decode(byteArrayOf(), 201)
        }
    }

}
