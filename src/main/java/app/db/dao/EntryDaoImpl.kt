package app.db.dao

import androidx.room.RoomDatabase

/** The phrase database's [PhraseDao], made once by PhraseDatabase_Impl over its database. */
class EntryDaoImpl(private val database: RoomDatabase) : PhraseDao
