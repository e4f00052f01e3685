/*
 * Supplies a landing scene to SceneLandingHelper: extra style ids, a default animation config, the
 * scene's texts, a group of timed steps and a warning icon. createConfig gathers decoded texts
 * into a SceneInfo with id 16 and styles one substring of the tip text. getDefaultFragment returns
 * three named steps. The first two each request a page for a ScanSession before pausing 700 ms,
 * while the third only pauses.
 */
package app.scenes.landing

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import StringDecryptor.StringDecryptor.StringDecoder
import app.junk.scan2.ScanSession
import com.wcpandroidvce.pkctsapple.R.drawable as AppIcons
import app.media.apkscan.InstalledAppScanner
import app.media.apkscan.LoggingAppScanner
import app.lib.scenes.config.AnimationAsset as EndpointSet
import app.media.config.IntPair
import app.media.config.ItemGroup
import app.media.config.NamedCallback
import app.media.config.SceneInfo
import app.pagecache.PageCache
import app.text.SpanHelper
import com.vellafen.peldenia.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import scenes.guide.landing.SceneLandingHelper
import app.codec.text.TextDecoder

class CatonSpeedScenes : SceneLandingHelper() {

    /**
     * Keeps the inherited ids first and appends 16, 10, 1 and 8. The 16 is the same id that
     * createConfig passes to SceneInfo.
     */
    override fun getStyleIds(): MutableList<Int> {
        return super.getStyleIds().apply {
            addAll(
                listOf(
                    16,
                    10, 1, 8
                )
            )
        }
    }

    /**
     * The three IntPair values are consecutive ranges 0–40, 40–80 and 80–94, each starting where
     * the previous one ends.
     */
    override fun createDefaultConfig(): EndpointSet {
        return EndpointSet(
            "",
            StringDecoder.decode(byteArrayOf(), 244), IntPair(0, 40), IntPair(40, 80), IntPair(80, 94)
        )
    }

    override fun createConfig(): SceneInfo {
        val title = TextDecoder.decode(byteArrayOf(), 236)
        val sortTitle = TextDecoder.decode(byteArrayOf(), 172)
        // ScenesManager is queried on every createConfig call, so the action text follows the
        // current simple-mode setting.
        val actionText = if (ScenesManager.getInstance().isSimpleMode()) {
            StringDecoder.decode(byteArrayOf(), 105)
        } else {
            StringDecoder.decode(byteArrayOf(), 57)
        }
        val analysisTitle = TextDecoder.decode(byteArrayOf(), 24)
        val analysisProcessTitle = TextDecoder.decode(byteArrayOf(), 143)
        val analysisAppTitle = TextDecoder.decode(byteArrayOf(), 132)
        val iconUrl = TextDecoder.decode(byteArrayOf(), 74)
        val tipText = StringDecoder.decode(byteArrayOf(), 237)
        val percent = TextDecoder.decode(byteArrayOf(), 105)
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a colour
        // string it recognises.
        val accentColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 246))
        val highlightMsg = SpannableString(tipText)
        // Enlarge, colour and restyle the highlighted part of the tip text
        if (accentColor != Color.TRANSPARENT) {
            // Only the first occurrence of percent is styled. If it is absent, indexOf returns -1
            // and nothing is applied. For example, a three-character match at index 5 gives start
            // 5 and end 8.
            val start = tipText.indexOf(percent)
            if (start >= 0) {
                val end = start + percent.length
                // The true flag makes 30 a size in density-independent pixels.
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
                highlightMsg.setSpan(
                    AbsoluteSizeSpan(30, true),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpanHelper.setColor(accentColor, highlightMsg, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanHelper.setStyle(1, highlightMsg, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // Arguments before spannableText are positional, so their order must match the SceneInfo
        // constructor. The styled copy, not the raw tip text, is what gets passed.
        return SceneInfo(
            16,
            title,
            sortTitle,
            actionText,
            "",
            analysisTitle,
            analysisProcessTitle,
            analysisAppTitle,
            iconUrl,
            spannableText = highlightMsg,
        )
    }

    /**
     * Each step body calls the suspending delay and finishes by returning true.
     */
    override fun getDefaultFragment(): ItemGroup {
        val items = ArrayList<NamedCallback>().apply {
            add(
                NamedCallback(
                    StringDecoder.decode(byteArrayOf(), 200)
                ) {
                    // The trailing lambda is empty and the builder's listener is null, so nothing
                    // here observes the scan result.
                    PageCache.getInstance()
                        .requestPage(
                            ScanSession(
                                ScanSession.ScanSessionBuilder().apply {
                                    // This step scans with LoggingAppScanner under a limit of 16,
                                    // while the next uses InstalledAppScanner with a limit of 1.
                                    setLimit(16)
                                    setItems(arrayListOf(LoggingAppScanner()))
                                    listener = null
                                }
                            )
                        ) { }
                    // The pause starts once requestPage has returned.
                    delay(700)
                    true
                }
            )
            add(
                NamedCallback(
                    StringDecoder.decode(byteArrayOf(), 225)
                ) {
                    PageCache.getInstance()
                        .requestPage(
                            ScanSession(
                                ScanSession.ScanSessionBuilder().apply {
                                    setLimit(1)
                                    setItems(
                                        arrayListOf(
                                            InstalledAppScanner()
                                        )
                                    )
                                    listener = null
                                }
                            )
                        ) { }
                    delay(700)
                    true
                }
            )
            add(
                NamedCallback(
                    TextDecoder.decode(byteArrayOf(), 48)
                ) {
                    // This step does no scanning. Across the three steps the pauses add up to 3 ×
                    // 700 = 2100 ms.
                    delay(700)
                    true
                }
            )
        }
        return ItemGroup(StringDecoder.decode(byteArrayOf(), 22), "", items)
    }

    override fun getWarningIconRes(): Int {
        return AppIcons.ic_slowoptimization_function
    }

}
