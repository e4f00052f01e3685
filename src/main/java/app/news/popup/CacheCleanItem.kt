/*
 * Scans through a lazily built single-package scanner, collects each reported Category into
 * entries and sums their timestamp values into totalSize. It then renders that total as styled
 * text for the token's subtitle and hint. The totals are meaningful only after reload, because
 * createToken and buildSections read the same entries and totalSize. The first action cleans every
 * collected entry and subtracts its timestamp back out, and isOverLimit compares the running total
 * with a fixed threshold.
 */
package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import app.cache.pages.DrawableIds
import app.codec.base64.Base64Decoder
import app.crypto.StringDecryptor
import app.db.dao2.NamedAction
import app.db.dao2.ShortcutGroup
import app.db.dao2.Token
import app.media.apkscan.SinglePackageScanner
import app.media.model.Category
import app.news.BasePopup
import app.scan.base.AppScanStrategy
import app.text.SpanHelper
import app.framework.core.base.util.format.SizeFormatter
import kotlinx.coroutines.delay

class CacheCleanItem : BasePopup() {

    /**
     * Running sum of every collected entry's timestamp; reload resets it to zero and the first
     * action lowers it.
     */
    @JvmField
    var totalSize = 0L
    /**
     * Filled by reload's scan callback and cleared at the start of each reload.
     */
    @JvmField
    val entries = mutableListOf<Category>()

    /**
     * Built on first use, by the first reload or the first action run, then reused for both
     * scanning and cleaning.
     */
    private val cacheCleaner: AppScanStrategy by lazy {
        SinglePackageScanner(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 130),
            StringDecryptor.decode(byteArrayOf(), 252)
        )
    }

    companion object {
        init {
            // Decoded once at class load; the result is not used.
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 134)
        }
    }

    override val imageRes: Int get() = DrawableIds.news_icon_pop_qq

    /**
     * Formats totalSize as number plus unit, places it into the built content, then colors and
     * bolds that size text. A parsed color of 0 returns the text unstyled.
     */
    fun buildDescription(): CharSequence {
        val sizeStr = SizeFormatter
            .formatNumber(totalSize) + SizeFormatter.formatUnit(totalSize)
        val builder = StringBuilder()
        SpanHelper.appendValue(byteArrayOf(), 20, builder, sizeStr)
        val content = SpanHelper.buildContent(byteArrayOf(), 222, builder)
        val color = Color.parseColor(StringDecryptor.decode(byteArrayOf(), 78))
        val keys = arrayOf<String?>(sizeStr)
        // Colors and emboldens the size text inside the content.
        val string = SpannableString(content)
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    // Only the first occurrence is styled, from start to start plus the key's
                    // length; if the size text is absent, the plain string is returned.
                    val start = content.indexOf(key)
                    if (start < 0) {
                        return string
                    }
                    SpanHelper.setColorSpan(color, string, start, key.length + start, 33)
                    SpanHelper.setStyleSpan(1, string, start, key.length + start, 33)
                }
            }
        }
        return string
    }

    /**
     * Same steps as buildDescription with a different content and color source, including the same
     * early return when the size text is missing.
     */
    fun buildTitle(): CharSequence {
        val sizeStr = SizeFormatter
            .formatNumber(totalSize) + SizeFormatter.formatUnit(totalSize)
        val builder = StringBuilder()
        SpanHelper.appendText(byteArrayOf(), 202, builder, sizeStr)
        val content = SpanHelper.buildContent(byteArrayOf(), 158, builder)
        val color = Color.parseColor(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 151))
        val keys = arrayOf<String?>(sizeStr)
        // Colors and emboldens the size text inside the content.
        val string = SpannableString(content)
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = content.indexOf(key)
                    if (start < 0) {
                        return string
                    }
                    SpanHelper.setColorSpan(color, string, start, key.length + start, 33)
                    SpanHelper.setStyleSpan(1, string, start, key.length + start, 33)
                }
            }
        }
        return string
    }

    /**
     * State is cleared first so that repeated reloads do not add to the old total. A non-Category
     * item throws, which is caught and yields false, leaving whatever was collected so far.
     */
    override suspend fun reload(v: Any?): Boolean {
        return try {
            entries.clear()
            totalSize = 0L
            cacheCleaner.scan { item ->
                val c = item as Category
                entries.add(c)
                totalSize += c.timestamp
            }
            // Rebuilt after the scan so that both texts show the new total.
            token.subtitle = buildDescription()
            token.hint = buildTitle()
            true
        } catch (e: Exception) {
            false
        }
    }

    // ═══════════════════════════════════════════════════════════
    // Token creation
    // ═══════════════════════════════════════════════════════════

    override fun createToken(): Token {
        // Description and title reflect totalSize at call time, which is 0 before the first
        // reload.
        val t = Token(
            1,
            StringDecryptor.decode(byteArrayOf(), 59),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 132),

            """""",

            StringDecryptor.decode(byteArrayOf(), 125),
            buildDescription(),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 233),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 40),
            buildTitle()
        )
        t.index = 19
        t.tag = ""
        return t
    }

    // ═══════════════════════════════════════════════════════════
    // Actions
    // ═══════════════════════════════════════════════════════════

    override fun buildSections(): ShortcutGroup {
        // Only the first action cleans anything; the other two just wait.
        val acts = mutableListOf<NamedAction>()
        acts.add(NamedAction(StringDecryptor.decode(byteArrayOf(), 22)) {
            // Each entry is cleaned and its timestamp is subtracted, while the entries list itself
            // is left unchanged.
            entries.forEach { e -> cacheCleaner.clean(e); totalSize -= e.timestamp }
            // Waits 700 ms and then reports success whatever the cleaning did.
            delay(700); true
        })
        acts.add(NamedAction(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 184)) {
            delay(700); true
        })
        acts.add(NamedAction(StringDecryptor.decode(byteArrayOf(), 251)) {
            delay(700); true
        })
        return ShortcutGroup(StringDecryptor.decode(byteArrayOf(), 222), "", acts)
    }

    /**
     * The threshold is 20 × 1024 × 1024 = 20,971,520; the comparison is strict, so exactly that
     * total is not over the limit, and v is ignored.
     */
    override fun isOverLimit(v: Any?): Boolean {
        return totalSize > 20 * 1024 * 1024
    }
}
