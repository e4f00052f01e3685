/*
 * Nullable text fields of a fetched snapshot. RangeSelector parses them into floats and matches
 * unit against the Decimal units.
 */
package app.award.player

import app.text.SpanHelper
import app.sync.model.TimedRecord
import oo0o00O0.oO0oOOoO.oooOOo0

data class ValueSnapshot(
    var minText: String?,
    var maxText: String?,
    var currentText: String?,
    var unit: Int?
) : TimedRecord() {
    override fun toString(): String {
        // Appends each field after a decoded piece, then hands the builder to
        // SpanHelper.appendDecoded for the final string.
        val builder = StringBuilder()
            .append(oooOOo0.oo0ooO0(byteArrayOf(), 170)).append(minText)
            .append(oooOOo0.oo0ooO0(byteArrayOf(), 224)).append(maxText)
            .append(oooOOo0.oo0ooO0(byteArrayOf(), 250)).append(currentText)
            .append(oooOOo0.oo0ooO0(byteArrayOf(), 189))
            .append(unit)
        return SpanHelper.appendDecoded(byteArrayOf(), 199, builder)
    }
}
