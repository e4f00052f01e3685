package app.phrase.model.impl

import app.phrase.model.api.PhraseApi
import app.phrase.model.entity.Phrase
import com.mc.cpyr.module_phrase.db.PhraseDatabase

/** [PhraseApi] over the phrase database's access object. */
class PhraseImpl : PhraseApi {
    override fun findRandomPhrase(): Phrase? = PhraseDatabase.get.phraseDao().findRandomPhrase()

    override fun findPhrase(col: Int, word: String?, phrase: String?, weight: Float): Phrase? =
        PhraseDatabase.get.phraseDao().findPhrase(col, word, phrase, weight)

    override fun listWords(col: Int, word: String?, count: Int, weight: Float): List<String>? =
        PhraseDatabase.get.phraseDao().listWords(col, word, count, weight)

    override fun checkAnswer(label: String?, text: String): Boolean =
        PhraseDatabase.get.phraseDao().checkAnswer(label, text)
}
