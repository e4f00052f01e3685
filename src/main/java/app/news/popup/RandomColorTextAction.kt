package app.news.popup

import android.graphics.Color
import app.text.SpanHelper
import app.util.PopupFactory
import app.crypto.StringDecryptor

/**
 * Sets the token's icon text to a text containing a random number from 1 to 10,
 * with the number shown in a colour.
 * Always returns true.
 */
class RandomColorTextAction(private val host: UninstallMenuProvider) {

    suspend operator fun invoke(): Boolean {
        val times = (1..10).random().toString()
        val builder = StringBuilder()
        SpanHelper.appendWithString(byteArrayOf(), 9, builder, times)
        val originalText = SpanHelper.appendAndBuild(byteArrayOf(), 191, builder)

        host.token.iconText = PopupFactory.createSpannable(
            originalText,
            aimText = arrayOf(times),
            aimColor = Color.parseColor(StringDecryptor.decodeString(byteArrayOf(), 67)),
        )
        return true
    }
}
