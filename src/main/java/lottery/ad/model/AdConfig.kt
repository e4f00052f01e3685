/*
 * Holds ad settings and a list of slots, each with a row, a column, a weight and an on/off flag.
 * Both toString overrides replace the data-class default by appending each field after a helper's
 * result, then pass the builder to appendAndBuild.
 */
package lottery.ad.model

import app.codec.base64.Base64Decoder
import app.codec.builder.text.StringBuilderDecoder
import oo0o00O0.oO0oOOoO.oooOOo0

/**
 * Only slots has no default, so callers must pass it. The timestamp default is read in epoch
 * milliseconds at each construction.
 */
data class AdConfig(
    var enabled: Boolean = true,
    var intervalSec: Int = 30,
    var maxShows: Int = 30,
    var timestamp: Long = System.currentTimeMillis(),
    var slots: List<AdSlot>
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 19)).append(enabled)
            .append(oooOOo0.oo0ooO0(byteArrayOf(), 55))
            .append(intervalSec)
            .append(oooOOo0.oo0ooO0(byteArrayOf(), 250)).append(maxShows)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 103)).append(timestamp)
            .append(oooOOo0.oo0ooO0(byteArrayOf(), 136)).append(slots)
        // The returned text comes from appendAndBuild, not from the builder directly.
        return StringBuilderDecoder.appendAndBuild(byteArrayOf(), 39, builder)
    }

    /**
     * Fields are vars, so editing a slot changes its equals and hashCode, even while it sits in a
     * set.
     */
    data class AdSlot(
        var row: Int,
        var column: Int,
        var weight: Int,
        var enabled: Boolean
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
                .append(oooOOo0.oo0ooO0(byteArrayOf(), 206)).append(row)
                .append(oooOOo0.oo0ooO0(byteArrayOf(), 45))
                .append(column)
                .append(oooOOo0.oo0ooO0(byteArrayOf(), 239)).append(weight)
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 241)).append(enabled)
            return StringBuilderDecoder.appendAndBuild(byteArrayOf(), 233, builder)
        }
    }
}
