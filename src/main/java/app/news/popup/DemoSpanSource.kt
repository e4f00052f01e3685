/*
 * Supplies a popup with a fixed image, a token, and a group of three named actions. Only the first
 * action does work: it stops background apps and writes the count into the token label. The other
 * two only wait. Every action pauses 700 ms and returns true.
 */
package app.news.popup

import app.cache.pages.DrawableIds
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.db.dao2.NamedAction
import app.db.dao2.ShortcutGroup
import app.db.dao2.Token
import app.diagnostics.ProcessUtils
import app.news.BasePopup
import app.crypto.StringDecryptor
import kotlinx.coroutines.delay

class DemoSpanSource : BasePopup() {
    override val imageRes get() = DrawableIds.news_tp_pop_yxsdbm

    override fun buildSections() = ShortcutGroup(
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 243),
        "",
        arrayListOf(
            NamedAction(StringDecryptor.decodeString(byteArrayOf(), 48)) {
                // The returned count is inserted into the label below. For example, 3 stopped apps
                // yields the 3 followed by the decoded suffix.
                val killed = ProcessUtils.killBackgroundApps()
                val builder = StringBuilder()
                SpanHelper.appendWithInt(byteArrayOf(), 230, builder, killed)
                token.label = builder.append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 179)).toString()
                // The pause keeps the updated label on screen before the action reports success.
                delay(700L)
                true
            },
            NamedAction(StringDecryptor.decodeString(byteArrayOf(), 192)) {
                // Does nothing but pause before reporting true.
                delay(700L); true
            },
            NamedAction(StringDecryptor.decodeString(byteArrayOf(), 180)) {
                delay(700L); true
            },
        )
    )

    /**
     * The token takes 1 as its first argument and has two fields left empty. Its index is set to 7
     * after construction.
     */
    override fun createToken() = Token(
        1,
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 21),
        StringDecryptor.decodeString(byteArrayOf(), 147),
        "",
        StringDecryptor.decodeString(byteArrayOf(), 128),
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 229),
        StringDecryptor.decodeString(byteArrayOf(), 166),
        StringDecryptor.decodeString(byteArrayOf(), 85),
        "",
    ).apply { index = 7 }
}
