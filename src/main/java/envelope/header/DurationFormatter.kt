/*
 * Turns a duration into a label by dividing it by unitSize and picking seconds, minutes or hours,
 * whichever is the largest unit under the next step up, or else a day count. The class also holds
 * size limits and a history LiveData for other callers.
 */
package envelope.header

import androidx.lifecycle.MutableLiveData
import app.ui.databinding.UiStateViewModel
import app.codec.text.TextDecoder
import app.util.strings.builder.StringConcat
import oo0o00O0.oO0oOOoO.oooOOo0

class DurationFormatter : UiStateViewModel() {

    /**
     * 1024 * 1024 * 2 = 2,097,152; the medium and large limits are 150 and 400 times this.
     */
    val smallLimit: Long = 1024L * 1024 * 2
    val mediumLimit: Long = smallLimit * 150
    val largeLimit: Long = smallLimit * 400
    /**
     * Must be set above zero before formatDuration is called, or that method returns fixed decoded
     * text.
     */
    var unitSize: Long = 0
    val history = MutableLiveData<Long>()

    /** Formats [duration] divided by [unitSize] in seconds, minutes, hours or days. */
    fun formatDuration(duration: Long): String {
        if (unitSize <= 0) return oooOOo0.oo0ooO0(byteArrayOf(), 204)
        // Integer division truncates at each step: unitSize 1000 and duration 125000 give 125
        // seconds and 2 minutes, so the minutes branch returns text built from 2.
        val seconds = duration / unitSize
        if (seconds < 1) return TextDecoder.decode(byteArrayOf(), 145)

        val minutes = seconds / 60
        if (minutes < 1) return StringConcat.concatDecoded(byteArrayOf(), 67, StringBuilder().append(seconds))

        val hours = minutes / 60
        if (hours < 1) return StringConcat.joinDecoded(byteArrayOf(), 24, StringBuilder().append(minutes))

        val days = hours / 24
        if (days < 1) return StringConcat.concatDecoded(byteArrayOf(), 188, StringBuilder().append(hours))

        // Days are returned as a bare number, with no decoded text around them.
        return "$days"
    }
}
