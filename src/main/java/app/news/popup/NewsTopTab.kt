/*
 * Defines a popup tab whose section offers three named actions and whose token is built with index
 * 5. Each action suspends for 700 ms and then returns true; only the first does other work,
 * killing background apps and writing that count into the token label.
 */
package app.news.popup

import app.cache.pages.DrawableIds
import app.codec.base64.Base64Decoder
import app.crypto.StringDecryptor
import app.db.dao2.NamedAction
import app.db.dao2.ShortcutGroup
import app.db.dao2.Token
import app.diagnostics.ProcessUtils
import app.news.BasePopup
import app.text.SpanHelper

/**
 * 资讯栏顶部弹窗 Tab。
 */
class NewsTopTab : BasePopup() {

    override val imageRes: Int = DrawableIds.`news_tp_pop_sjncbz`

    override fun buildSections(): ShortcutGroup {
        val items = mutableListOf<NamedAction>()

        // 执行后把数量写入 Token 的标签
        items += NamedAction(StringDecryptor.decode(byteArrayOf(), 37)) {
            // The returned count is written by appendInt at the start of the label, and the
            // decoded suffix is appended after it.
            val killed = ProcessUtils.killBackgroundApps()
            token.label =buildString {
                SpanHelper.appendInt(byteArrayOf(), 81, this, killed)
                append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 236))
            }
            // The delay comes after the label is set, so the new label is already in place for the
            // 700 ms before true is returned.
            kotlinx.coroutines.delay(700)
            true
        }

        items += NamedAction(StringDecryptor.decode(byteArrayOf(), 73)) {
            kotlinx.coroutines.delay(700)
            true
        }

        items += NamedAction(StringDecryptor.decode(byteArrayOf(), 23)) {
            kotlinx.coroutines.delay(700)
            true
        }

        return ShortcutGroup(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 185), "", items)
    }

    override fun createToken(): Token = Token(1,
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 240), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 23),
        "",
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 30),
        StringDecryptor.decode(byteArrayOf(), 103), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 12),
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 251),
        "",
    ).also { it.index = 5 }
}
