/*
 * Declares a single-method contract that builds a Record from a name.
 */
package app.adapt.data.db.dao

import model.entry.Record

interface RecordFactory {
    fun create(name: String): Record
}
