package app.news.popup

import android.graphics.Color
import app.ui.common.widget.text.span.SpanTexts
import app.util.concat.core.helper.StringTemplates
import app.util.text.codec.impl.ByteCodec
import StringDecryptor.StringDecryptor.StringDecoder
import kotlin.random.Random

class CodeSender(
    private val homePage: UninstallMenuProvider
) {

    suspend fun send() {
        // A random number from 1 to 10 followed by a decoded suffix
        val code = StringTemplates.appendDecodedToString(byteArrayOf(), 15, StringBuilder().append((1..10).random(Random)))

        val leadBuilder = StringBuilder()
        StringTemplates.appendDecodedWith(byteArrayOf(), 231, leadBuilder, code)
        val lead = StringTemplates.appendDecodedToString(byteArrayOf(), 73, leadBuilder)

        homePage
            .getMenuView()
            .setTitle(StringDecoder.decode(byteArrayOf(), 110))

        val color = Color.parseColor(ByteCodec.decodeAndDecrypt(byteArrayOf(), 14))

        homePage
            .getMenuView()
            .setMessage(SpanTexts.buildColoredText(lead, arrayOf(code), color))
    }
}
