/*
 * Sets up the chat speed-up landing scene, which has scene type 3 in the WIFI category. start
 * checks permission first, and if it is granted it navigates to the scene's route.
 * onPermissionResult measures junk through PageCache inside a ScopeHelper coroutine and marks the
 * scene skipped when the total is too small or the target app is missing. It then writes a summary
 * with the formatted size highlighted into config.spannableText. The callback runs last, so config
 * is complete only once it fires.
 */
package app.scenes.landing

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import app.framework.core.base.util.format.SizeFormatter
import app.permission.request.RouteNavigator
import app.pagecache.chain.ChainFactory
import app.pagecache.PageCache
import app.storage2.ScopeHelper
import com.wcpandroidvce.pkctsapple.R.drawable as AppIcons
import app.media.config.SceneInfo
import scenes.guide.landing.SceneLandingHelper
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import com.vellafen.peldenia.entity.SceneCategory
import app.crypto.StringDecryptor

class WechatSpeedScene : SceneLandingHelper() {

    override fun getStyleIds(): MutableList<Int> {
        return super.getStyleIds().apply {
            addAll(listOf(1, 10, 16, 8))
        }
    }

    override fun createConfig(): SceneInfo {
        val initialRandom = (400..700).random()
        return SceneInfo(
            3,
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 7),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 136),
            StringDecryptor.decode(byteArrayOf(), 115),
            "",
            StringDecryptor.decode(byteArrayOf(), 136),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 119),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 39),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 152),
            category = SceneCategory.WIFI
        )
    }

    override fun onPermissionResult(callback: (() -> Unit)?) {
        // This total is read right after savePage returns, so it only counts the ids reported by
        // that point.
        var actualJunks = 0L
        ScopeHelper.launch {
            // 此场景的垃圾 获取是通过 页面缓存来获取得到的
            PageCache.instance.savePage(ChainFactory.buildShortChain(np = true)) {
                actualJunks += it.id
            }

            // Both checks can only set skipped to true. Nothing here resets it, so failing either
            // check marks the scene skipped.
            if (!isTargetAppInstalled(2)) {
                skipped = true
            }
            // The threshold is 1000 * 1024 = 1,024,000. A total of 0 or 900,000 is skipped, while
            // 2,000,000 is not.
            if (actualJunks <= 1000 * 1024) {
                skipped = true
            }

            // The number and unit are joined without a separator. This exact text is searched for
            // later to place the highlight.
            val junks = SizeFormatter.formatNumber(actualJunks) + SizeFormatter.formatUnit(actualJunks)
            val configInfo = config
            val macSubText = if (actualJunks == 0L) {
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 90)
            } else {
                val builder = StringBuilder()
                // The formatted size is appended through one decoded piece, and the builder is
                // then finished with a second piece to form the subtext.
                SpanHelper.appendDecodedWith(byteArrayOf(), 92, builder, junks)
                SpanHelper.buildWithDecoded(byteArrayOf(), 195, builder)
            }
            val originalText = macSubText
            val junksStr = junks.toString()

            configInfo.spannableText =
                SpannableString(originalText).apply {
                    // parseColor throws on a string it cannot parse. A transparent result skips
                    // every span.
                    val textColor = Color.parseColor(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 250))
                    if (textColor != Color.TRANSPARENT) {
                        val startIndex = originalText.indexOf(junksStr)
                        if (startIndex >= 0) {
                            val endIndex = startIndex + junksStr.length
                            val spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

                            // The size gets 30 dp text, the parsed color and bold, all over the
                            // same range and exclusive at both edges.
                            setSpan(
                                AbsoluteSizeSpan(30, true),
                                startIndex, endIndex, spanFlags
                            )

                            SpanHelper.applyColorSpan(
                                textColor,
                                this@apply,
                                startIndex,
                                startIndex + junksStr.length,
                                spanFlags
                            )

                            SpanHelper.applyStyleSpan(
                                Typeface.BOLD,
                                this@apply,
                                startIndex,
                                startIndex + junksStr.length,
                                spanFlags
                            )
                        }
                    }
                }

            // This runs inside the coroutine, after config has its new text and skipped flag. A
            // null callback is ignored.
            callback?.invoke()
        }
    }

    override fun getWarningIconRes(): Int {
        return AppIcons.ic_wechat_function
    }

    override fun start(context: Context): Boolean {
        // The permission result arrives later in this lambda. Only a grant navigates and records
        // the start.
        checkPermissionThen(context) {
            if (it) {
                RouteNavigator.navigateWithCallback(
                    context, StringDecryptor.decode(byteArrayOf(), 15),
                    PostcardIntSetter
                )
                recordSceneStart()
            }
        }
        // Returns true whether or not permission is granted.
        return true
    }
}
