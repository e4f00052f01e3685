package com.vellafen.api.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.adapt.data.db.dao.RecordSource
import app.di.baseAppComponent

/** The junk-rules database: which paths hold which app's junk. Its Room implementation is not in the first commit. */
abstract class JunkDatabase : RoomDatabase() {
    abstract fun detailDao(): RecordSource

    companion object {
        private val instance = lazy {
            Room.databaseBuilder(baseAppComponent.context, JunkDatabase::class.java, JunkDatabase::class.java.simpleName).build()
        }

        fun getInstance() = instance.value
    }
}
