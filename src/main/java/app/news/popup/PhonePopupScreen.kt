/*
 * Supplies a phone-screen popup with its image, a fixed token built from decoded strings, and no
 * sections. On reload, if the shared rule scope holds an AdTaskHandler under the field-H key, the
 * token's subtitle becomes a decoded prefix plus a number derived from the handler's load state,
 * with that number coloured and bold.
 */
package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import app.ads.guard.RuleEngine
import app.ads.loader.AdTaskHandler
import app.navigation.builder.ArgumentKeys
import app.db.dao2.ShortcutGroup
import app.db.dao2.Token
import app.news.BasePopup
import app.cache.pages.DrawableIds
import app.codec.StringCodec
import app.text.SpanHelper
import StringDecryptor.StringDecryptor.StringDecoder

class PhonePopupScreen : BasePopup() {

    override val imageRes: Int
        get() = DrawableIds.img_pop_phone_screen

    override fun createToken(): Token {
        return Token(
            type = 9,
            name = StringDecoder.decode(byteArrayOf(), 185),
            title = "",
            summary = "",
            detail = StringCodec.decode(byteArrayOf(), 217),
            subtitle = StringDecoder.decode(byteArrayOf(), 193),
            iconText = StringDecoder.decode(byteArrayOf(), 23),
            label = "",
            hint = "",
            result = false
        ).apply { index = 25 }
    }

    override suspend fun reload(htmlContent: Any?): Boolean {
        val fieldH = RuleEngine.scope.find(ArgumentKeys.KEY_FIELD_H)
        if (fieldH is AdTaskHandler) {
            // The builder starts from loadState minus one, so a load state of 3 begins the text
            // with "2".
            val builder = StringBuilder().append(fieldH.loadState - 1)
            val screenIndex = SpanHelper.appendDecoded(byteArrayOf(), 139, builder)
            val item = token
            val content = StringDecoder.decode(byteArrayOf(), 20) + screenIndex + ""
            // Color.parseColor throws IllegalArgumentException for an unrecognised colour string,
            // which would abort the reload.
            val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 173))
            val keys = arrayOf<String?>(screenIndex.toString())
            val text = SpannableString(content)
            // Colour and embolden each key where it occurs in the content
            if (color != 0) {
                for (key in keys) {
                    if (key != null) {
                        val start = content.indexOf(key)
                        // With a single key, stopping here just leaves the subtitle unstyled.
                        if (start < 0) {
                            break
                        }
                        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and style 1 is bold.
                        SpanHelper.setColorSpan(color, text, start, key.length + start, 33)
                        SpanHelper.setStyleSpan(1, text, start, key.length + start, 33)
                    }
                }
            }
            item.subtitle = text
        }
        // Returns true whether or not a handler was found.
        return true
    }

    override fun buildSections(): ShortcutGroup? = null
}
