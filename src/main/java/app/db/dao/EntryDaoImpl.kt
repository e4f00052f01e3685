package app.db.dao

import androidx.room.RoomDatabase
import app.phrase.model.entity.Phrase

/**
 * The phrase database's [PhraseDao], made once by PhraseDatabase_Impl over its database. The text of its queries is
 * nowhere in the code (the schema's SQL is hidden), so none can run; none is reached either: PhraseDatabase.get stops
 * first, at the database's hidden name.
 */
class EntryDaoImpl(private val database: RoomDatabase) : PhraseDao {
    override fun findRandomPhrase(): Phrase? = throw UnsupportedOperationException()

    override fun findPhrase(col: Int, word: String?, phrase: String?, weight: Float): Phrase? =
        throw UnsupportedOperationException()

    override fun listWords(col: Int, word: String?, count: Int, weight: Float): List<String>? =
        throw UnsupportedOperationException()

    override fun checkAnswer(label: String?, text: String): Boolean = throw UnsupportedOperationException()
}
