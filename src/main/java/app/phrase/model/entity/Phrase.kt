package app.phrase.model.entity

/** A phrase of the phrase database: the phrase and its four parts. */
data class Phrase(
    val phrase: String?,
    val category: String?,
    val level: String?,
    val hint: String?,
    val source: String?,
)
