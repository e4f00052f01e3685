package com.vellafen.api.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.adapt.data.db.dao.RecordDaoImpl
import app.adapt.data.db.dao.RecordSource

/** Room's implementation of [JunkDatabase], which Room.databaseBuilder looks up by name: it hands out the first commit's
 *  RecordDaoImpl. Its table's name, columns and SQL are hidden strings, so it creates no table. */
class JunkDatabase_Impl : JunkDatabase() {
    private val detailDao by lazy { RecordDaoImpl(this) }

    override fun detailDao(): RecordSource = detailDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {}

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build()
        )

    override fun createInvalidationTracker() = InvalidationTracker(this)

    override fun clearAllTables() {}
}
