package app.db.dao

/** The phrase database's access object; its queries live in the database's hidden schema. */
interface PhraseDao
