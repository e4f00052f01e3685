/*
 * Reads the stored shortcut entry, deletes it, and shows the size it freed in the host token. The
 * label gets a fixed decoded text. The hint gets a spannable in which only the formatted size is
 * coloured.
 */
package app.news.popup

import android.graphics.Color
import app.text.SpanHelper
import app.util.PopupFactory
import app.util.SizeFormatter
import app.crypto.StringDecryptor

class ColorizeAction(private val host: ShortcutHost) {

    suspend operator fun invoke() {
        // Takes the stored entry, deletes it and clears the reference
        val stored = host.shortcutLocal.get()
        // The rank counts only when an entry exists and SizeFormatter.delete reports success. A
        // null entry or a failed delete gives a total of 0.
        val total = if (stored != null && SizeFormatter.delete(stored.activityName)) 0L + stored.rank else 0L
        // Cleared whatever the outcome, so a repeated call finds null and shows 0.
        host.shortcutLocal.set(null)

        val readable = SizeFormatter.format(total)

        val builder = StringBuilder()
        SpanHelper.appendWithString(byteArrayOf(), 168, builder, readable)
        val pref = SpanHelper.appendAndBuild(byteArrayOf(), 198, builder)

        host.token.label = StringDecryptor.decodeString(byteArrayOf(), 51)

        // Only readable is coloured inside pref.
        host.token.hint = PopupFactory.createSpannable(
            pref,
            aimText = arrayOf(readable),
            aimColor = Color.parseColor(StringDecryptor.decodeString(byteArrayOf(), 108)),
        )
    }
}
