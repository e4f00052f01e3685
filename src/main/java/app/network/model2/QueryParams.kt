/*
 * Mutable request options that pair a text and two flags with an optional TextRecord payload.
 */
package app.network.model2

import app.adapt.db.record.TextRecord

data class QueryParams(
    var text: String = "",
    var flag: Boolean = false,
    var payload: TextRecord? = null,
    var enabled: Boolean = false)
