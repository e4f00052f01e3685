/*
 * Checks the text typed into a dialog against a value built at click time and, on a match, stores
 * a true flag in the host's storage and opens the host's dialog fragment. The expected value is a
 * decoded prefix, then the current time formatted with a decoded pattern, then a one-byte suffix,
 * so it changes with the clock.
 */
package app.console

import StringDecryptor.StringDecryptor.StringDecoder
import android.content.DialogInterface
import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TextEntryClickListener(
    val host: LegacyHotspotController,
    val input: EditText,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The text is read before the field is cleared, and the field is cleared whether or not it
        // matches.
        val value = input.text.toString()
        dialog.dismiss()
        input.setText("")

        StringDecoder.decode(byteArrayOf(), 176)

        // The device's current time and default locale feed the expected value, so the same input
        // can match at one moment and fail later.
        val timestamp = SimpleDateFormat(
            StringDecoder.decode(byteArrayOf(), 0x55),
            Locale.getDefault()
        ).format(Date())

        // The prefix bytes are chained with XOR, so they are undone from the end.
        val prefixBytes = byteArrayOf()
        for (index in 8 downTo 1) {
            prefixBytes[index] = (prefixBytes[index].toInt() xor prefixBytes[index - 1].toInt()).toByte()
        }
        // The first byte has no earlier byte to chain with, so it is XORed with a fixed constant
        // instead.
        prefixBytes[0] = (51 xor prefixBytes[0].toInt()).toByte()
        val builder = StringBuilder()
            .append(String(prefixBytes, Charsets.UTF_8))
            .append(timestamp)
        val suffixBytes = byteArrayOf(44)
        suffixBytes[0] = (26 xor suffixBytes[0].toInt()).toByte()

        val expectedValue = builder.append(String(suffixBytes, Charsets.UTF_8)).toString()
        // The comparison is exact and case-sensitive, and a mismatch does nothing beyond the
        // dismissal and clearing already done.
        if (value == expectedValue) {
            // Persist the flag and notify the host.
            host.storage.encode(host.storageKey, true)
            host.showDialogFragment()
        }
    }
}
