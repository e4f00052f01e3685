/*
 * Scans with a SinglePackageScanner, keeps every Category it reports, and sums their timestamp
 * values into totalSize, which the card's texts then show. reload resets and refills this state,
 * then rewrites token.subtitle and token.hint. createToken builds the same texts from whatever
 * total exists when it runs. isOverLimit tests the total against a fixed threshold. Of the three
 * actions, only the first changes state: it cleans the stored items and lowers the total.
 */
package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import app.framework.core.base.util.format.SizeFormatter
import app.media.model.Category
import app.scan.base.AppScanStrategy as JunkScanner
import app.media.apkscan.SinglePackageScanner
import app.news.BasePopup
import app.db.dao2.NamedAction
import app.db.dao2.ShortcutGroup
import app.db.dao2.Token
import app.cache.pages.DrawableIds
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.crypto.StringDecryptor
import kotlinx.coroutines.delay

class WeChatShareCard : BasePopup() {

    /**
     * Built lazily, so the scanner is created on the first reload or the first clean action,
     * whichever runs first.
     */
    private val store: JunkScanner by lazy {
        SinglePackageScanner(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 134),
            StringDecryptor.decode(byteArrayOf(), 222)
        )
    }

    /**
     * Shared by reload, which fills both fields, and the first action, which reads items and
     * subtracts from totalSize.
     */
    private val items = ArrayList<Category>()
    private var totalSize = 0L

    override val imageRes: Int get() = DrawableIds.news_icon_pop_wechat

    override fun createToken(): Token {
        val token = Token(
            1,
            StringDecryptor.decode(byteArrayOf(), 42),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 201),
            "",
            StringDecryptor.decode(byteArrayOf(), 103),
            buildContentText(),
            StringDecryptor.decode(byteArrayOf(), 116),
            StringDecryptor.decode(byteArrayOf(), 103),
            buildTitleText()
        )
        token.index = 11
        token.tag = ""
        return token
    }

    override fun buildSections() = ShortcutGroup(
        groupId = StringDecryptor.decode(byteArrayOf(), 71),
        groupName = "",
        items = listOf(
            NamedAction(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 45)) {
                // Each cleaned item's timestamp is taken off totalSize, but items keeps its
                // entries until the next reload clears them.
                items.forEach { store.clean(it); totalSize -= it.timestamp }
                delay(700); true
            },
            NamedAction(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 199)) { delay(700); true },
            NamedAction(StringDecryptor.decode(byteArrayOf(), 206)) { delay(700); true },
        )
    )

    /**
     * 5 shl 22 is 20,971,520, and the check is strict, so a total equal to it is not over the
     * limit.
     */
    override fun isOverLimit(data: Any?) = totalSize > (5 shl 22)

    override suspend fun reload(data: Any?): Boolean = try {
        // Resetting first keeps repeated reloads from adding the same items twice.
        items.clear(); totalSize = 0L
        store.scan { item ->
            items += item; totalSize += item.timestamp
        }
        token.subtitle = buildContentText()
        token.hint = buildTitleText()
        true
    } catch (e: Exception) {
        false
    }

    private fun buildContentText(): CharSequence {
        // The total is formatted as number and unit with nothing between them, and this string is
        // also the one key that gets highlighted.
        val total = SizeFormatter.formatNumber(totalSize) + SizeFormatter.formatUnit(totalSize)
        val builder = StringBuilder()
        SpanHelper.appendDecodedPrefix(byteArrayOf(), 122, builder, total)
        val content = SpanHelper.appendDecodedAndBuild(byteArrayOf(), 224, builder)
        val color = Color.parseColor(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 70))
        val keys = arrayOf<String?>(total)
        val text = SpannableString(content)
        // highlight each key inside the text
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = content.indexOf(key)
                    // When the formatted total is not found in the built text, the text is
                    // returned with no spans.
                    if (start < 0) {
                        return text
                    }
                    SpanHelper.setColorSpan(color, text, start, key.length + start, 33)
                    SpanHelper.setStyleSpan(1, text, start, key.length + start, 33)
                }
            }
        }
        return text
    }

    /**
     * Built like buildContentText, with different template pieces and colour, and used for the
     * token's hint.
     */
    private fun buildTitleText(): CharSequence {
        val total = SizeFormatter.formatNumber(totalSize) + SizeFormatter.formatUnit(totalSize)
        val builder = StringBuilder()
        SpanHelper.appendDecodedLabel(byteArrayOf(), 91, builder, total)
        val content = SpanHelper.appendDecodedAndBuild(byteArrayOf(), 217, builder)
        val color = Color.parseColor(StringDecryptor.decode(byteArrayOf(), 87))
        val keys = arrayOf<String?>(total)
        val text = SpannableString(content)
        // highlight each key inside the text
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = content.indexOf(key)
                    if (start < 0) {
                        return text
                    }
                    SpanHelper.setColorSpan(color, text, start, key.length + start, 33)
                    SpanHelper.setStyleSpan(1, text, start, key.length + start, 33)
                }
            }
        }
        return text
    }
}
