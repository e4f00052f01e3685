package app.db.dao

import app.phrase.model.api.PhraseApi

/** The phrase database's access object; its queries live in the database's hidden schema. */
interface PhraseDao : PhraseApi
