package app.phrase.model.api

import app.phrase.model.entity.Phrase

/** Reads the puzzles: a random phrase, a phrase crossing it, the wrong answers, and whether an answer fits. */
interface PhraseApi {
    fun findRandomPhrase(): Phrase?

    fun findPhrase(col: Int, word: String?, phrase: String?, weight: Float): Phrase?

    fun listWords(col: Int, word: String?, count: Int, weight: Float): List<String>?

    fun checkAnswer(label: String?, text: String): Boolean
}
