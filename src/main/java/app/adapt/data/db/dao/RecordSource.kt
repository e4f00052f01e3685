/*
 * Contract returning Detail lists by tags, as defaults, or by search queries.
 */
package app.adapt.data.db.dao

import model.entry.Detail

interface RecordSource {
    fun loadAll(tags: List<String>): List<Detail>
    fun loadDefaults(): List<Detail>
    fun search(queries: List<String>): List<Detail>
}
