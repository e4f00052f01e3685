/*
 * Defines landing scene 7, which adds its own style IDs, a fixed scene config, a warning icon and
 * a launch route to the shared landing helper. After the permission step, onPermissionResult
 * starts a background task that adds up the values a page-cache chain reports. It marks the scene
 * as skipped when the target-app check fails or the total is small, then builds a subtitle with
 * the formatted size highlighted. start asks for permission, and only when it is granted does it
 * navigate and record the start.
 */
package app.scenes.landing

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.media.config.SceneInfo
import app.crypto.StringDecryptor
import app.codec.base64.Base64Decoder
import com.wcpandroidvce.pkctsapple.R.drawable as AppIcons
import app.pagecache.PageCache
import app.pagecache.chain.ChainFactory
import app.permission.request.RouteNavigator
import app.storage2.ScopeHelper
import app.framework.core.base.util.format.SizeFormatter
import app.text.SpanHelper
import com.vellafen.peldenia.entity.SceneCategory
import kotlin.random.Random
import scenes.guide.landing.SceneLandingHelper

/**
 * QQ 加速场景（ID=7）
 */
open class QQSpeedScenes : SceneLandingHelper() {

    init { (400..700).random(Random) }

    /**
     * Appends 1, 10, 16 and 8, in that order, to whatever list the parent returns.
     */
    override fun getStyleIds() = super.getStyleIds().apply {
        addAll(listOf(1, 10, 16, 8))
    }

    override fun onPermissionResult(done: (() -> Unit)?) {
        // Declared outside the coroutine so the savePage callback can add each reported id to one
        // running total.
        var bytes = 0L
        ScopeHelper.launch {
            // 扫描并累计各项大小
            PageCache.getInstance().savePage(ChainFactory.buildLongChain(np = true)) { bytes += it.id }
            // Each condition can only set skipped and never clears it, so a value set earlier
            // stays set.
            if (!isTargetAppInstalled(4)) {
                skipped = true
            }
            // 累计大小不超过 1024000 时同样标记
            if (bytes <= 1024000L) {
                skipped = true
            }
            // The text that is highlighted later, so highlighting only happens if the decoded
            // template contains this exact string.
            val size = SizeFormatter.formatNumber(bytes) + SizeFormatter.formatUnit(bytes)
            val config = config
            // A zero total uses a fixed decoded message with no size in it; otherwise the size is
            // put between two decoded pieces and the joined string becomes content.
            val content = if (bytes == 0L) {
                StringDecryptor.decode(byteArrayOf(), 28)
            } else {
                val builder = StringBuilder()
                SpanHelper.appendDecoded(byteArrayOf(), 143, builder, size)
                SpanHelper.appendDecodedToString(byteArrayOf(), 137, builder)
            }
            val highlight = size.toString()
            // parseColor throws on a string it cannot parse, which would end the task before done
            // runs.
            val color = Color.parseColor(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 0))
            val title = SpannableString(content)
            if (color != 0) {
                // 高亮副标题中的大小文字
                val start = content.indexOf(highlight)
                // indexOf returns -1 when the size is missing, and then the title keeps plain text
                // with no spans.
                if (start >= 0) {
                    val end = highlight.length + start
                    // 30 is in dp because of the true flag, and flag 33 is
                    // SPAN_EXCLUSIVE_EXCLUSIVE; for example, "1.5MB" at index 4 gets spans on
                    // 4..9.
                    title.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                    SpanHelper.setColorSpan(color, title, start, highlight.length + start, 33)
                    SpanHelper.setStyleSpan(1, title, start, highlight.length + start, 33)
                }
            }
            // Set before done so that any caller reading config in done sees the new subtitle.
            config.spannableText = title
            done?.invoke()
        }
    }

    /**
     * Scene type 7 with an empty button text in fifth position; the subtitle span is filled in
     * later by onPermissionResult.
     */
    override fun createConfig() = SceneInfo(
        7,
        StringDecryptor.decode(byteArrayOf(), 171),
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 23),
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 157),
        "",
        StringDecryptor.decode(byteArrayOf(), 77),
        StringDecryptor.decode(byteArrayOf(), 209),
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 110),
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 150),
        SceneCategory.WIFI,
    )

    override fun getWarningIconRes() = AppIcons.ic_qq_function

    override fun start(context: Context): Boolean {
        // The grant callback may run later, and start returns true right away whatever the result.
        checkPermissionThen(context) { granted ->
            if (granted) {
                RouteNavigator.navigateWithCallback(
                    context, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 14), ManagerRouteConfig
                )
                // Runs only on the granted path and only after navigation has been requested.
                recordSceneStart()
            }
        }
        return true
    }
}
