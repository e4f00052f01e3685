package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import app.ads.guard.RuleEngine
import app.ads.loader.AdTaskHandler
import app.navigation.builder.ArgumentKeys
import app.db.dao2.ShortcutGroup
import app.db.dao2.Token
import app.main.core.feature.news.popup.BasePopup
import app.cache.pages.DrawableIds
import app.codec.StringCodec
import app.text.SpanHelper
import StringDecryptor.StringDecryptor.StringDecoder

class PhonePopupScreen : BasePopup() {

    override val imageResId: Int
        get() = DrawableIds.img_pop_phone_screen

    override fun createPopupItem(): Token {
        return Token(
            id = 9,
            title = StringDecoder.decode(byteArrayOf(), 185),
            subtitle = "",
            imagePath = "",
            description = StringCodec.decode(byteArrayOf(), 217),
            actionLabel = StringDecoder.decode(byteArrayOf(), 193),
            actionUrl = StringDecoder.decode(byteArrayOf(), 23),
            category = "",
            callToAction = "",
            isPromoted = false
        ).apply { index = 25 }
    }

    override suspend fun applyHighlight(htmlContent: Any?): Boolean {
        val fieldH = RuleEngine.scope.find(ArgumentKeys.KEY_FIELD_H)
        if (fieldH is AdTaskHandler) {
            val builder = StringBuilder().append(fieldH.loadState - 1)
            val screenIndex = SpanHelper.appendDecoded(byteArrayOf(), 139, builder)
            val item = getPopupItem()
            val content = StringDecoder.decode(byteArrayOf(), 20) + screenIndex + ""
            val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 173))
            val keys = arrayOf<String?>(screenIndex.toString())
            val text = SpannableString(content)
            // Colour and embolden each key where it occurs in the content
            if (color != 0) {
                for (key in keys) {
                    if (key != null) {
                        val start = content.indexOf(key)
                        if (start < 0) {
                            break
                        }
                        SpanHelper.setColorSpan(color, text, start, key.length + start, 33)
                        SpanHelper.setStyleSpan(1, text, start, key.length + start, 33)
                    }
                }
            }
            item.setSubtitle(text)
        }
        return true
    }

    override fun getFooterItem(): ShortcutGroup? = null
}
