/*
 * Builds a landing scene for a phone acceleration action, headed by a title that shows how full
 * external storage is. createConfig supplies the scene text, and its title comes from
 * phoneSpeedTitle, which enlarges, colors and styles the storage percentage inside it.
 * getDefaultFragment returns three steps that share one size counter. Two of the steps launch
 * scans through PageCache and add the sizes found to that counter. Each step then rebuilds
 * config.spannableText through scheduleSpeedUpdate, waits one second and reports true.
 */
package app.scenes.landing

import android.graphics.Color
import android.os.Environment
import android.os.StatFs
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import StringDecryptor.StringDecryptor.StringDecoder
import app.util.cipher.StringCipher
import app.junk.scan2.ScanSession as InfoEngine
import app.media.apkscan.ApkScanner
import app.media.apkscan.InstalledAppScanner
import app.lib.scenes.config.AnimationAsset as EndpointSet
import app.media.config.IntPair
import app.media.config.ItemGroup
import app.media.config.NamedCallback
import app.media.config.SceneInfo
import app.network.model.NetworkStateManager
import app.pagecache.PageCache
import com.wcpandroidvce.pkctsapple.R.drawable as AppIcons
import app.storage2.ScopeHelper
import app.text.SpanHelper
import com.vellafen.peldenia.manager.network.ConnectInfo
import com.vellafen.peldenia.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import scenes.guide.landing.SceneLandingHelper
import java.math.BigDecimal
import java.math.RoundingMode

internal open class PhoneSpeedScenes : SceneLandingHelper() {

    /**
     * The parent's style ids come first, and 1, 8, 10 and 16 are appended after them.
     */
    override fun getStyleIds(): MutableList<Int> =
        super.getStyleIds().apply {
            addAll(listOf(1, 8, 10, 16))
        }

    /**
     * The two IntPair ranges touch: the first ends at 60 and the second starts there.
     */
    override fun createDefaultConfig(): EndpointSet {
        return EndpointSet(
            "",
            StringDecoder.decode(byteArrayOf(), 64),
            null,
            IntPair(0, 60),
            IntPair(60, 117)
        )
    }

    override fun createConfig(): SceneInfo {
        return SceneInfo(
            1,
            StringDecoder.decode(byteArrayOf(), 248),
            StringCipher.decode(byteArrayOf(), 236),
            StringCipher.decode(byteArrayOf(), 103),
            StringCipher.decode(byteArrayOf(), 190),
            StringDecoder.decode(byteArrayOf(), 193),
            StringDecoder.decode(byteArrayOf(), 194),
            "",
            StringCipher.decode(byteArrayOf(), 96),
            spannableText = phoneSpeedTitle()
        )
    }

    override fun getDefaultFragment(): ItemGroup {
            val connectInfo: ConnectInfo? = NetworkStateManager.getInstance().connectInfo.value
            // Shared across all steps; each scan adds the sizes it finds.
            var totalSize: Long = 0

            val buttons = arrayListOf<NamedCallback>(
                NamedCallback(StringDecoder.decode(byteArrayOf(), 175)) {
                    // The step does not join this coroutine, so its one-second delay and true
                    // result do not wait for the scan. Inside the coroutine, the tip is rebuilt
                    // from totalSize as it stands once requestPage returns.
                    ScopeHelper.launch {
                        val pageCache = PageCache.getInstance()
                        val scanItems = arrayListOf(InstalledAppScanner())
                        val builder = InfoEngine.ScanSessionBuilder()
                        builder.setLimit(1)
                        builder.setItems(scanItems)
                        builder.listener = null
                        pageCache.requestPage(InfoEngine(builder)) {
                            totalSize += it.size
                        }
                        scheduleSpeedUpdate(totalSize)
                    }
                    delay(1000)
                    true
                },
                NamedCallback(StringDecoder.decode(byteArrayOf(), 28)) {
                    // This step runs no scan and rebuilds the tip only from what earlier scans
                    // have added to totalSize so far.
                    scheduleSpeedUpdate(totalSize)
                    delay(1000)
                    true
                },
                NamedCallback(StringCipher.decode(byteArrayOf(), 215)) {
                    ScopeHelper.launch {
                        val pageCache = PageCache.getInstance()
                        val scanItems = arrayListOf(ApkScanner())
                        val builder = InfoEngine.ScanSessionBuilder()
                        // This session is built the same way as the first step's, but with
                        // ApkScanner and a limit of 8 instead of 1.
                        builder.setLimit(8)
                        builder.setItems(scanItems)
                        builder.listener = null
                        pageCache.requestPage(InfoEngine(builder)) {
                            totalSize += it.size
                        }
                        scheduleSpeedUpdate(totalSize)
                    }
                    delay(1000)
                    true
                }
            )

            return ItemGroup(StringDecoder.decode(byteArrayOf(), 72), "", buttons)
        }

    /**
     * In simple mode the text is the same decoded string passed as the fourth SceneInfo argument.
     * Otherwise randomTip receives the size and a random value from 400 to 700 inclusive, so
     * repeated calls can give different text.
     */
    private fun scheduleSpeedUpdate(size: Long) {
        val newText = if (ScenesManager.getInstance().isSimpleMode()) {
            StringCipher.decode(byteArrayOf(), 103)
        } else {
            randomTip(size, (400L..700L).random())
        }

        // This assignment replaces the title that phoneSpeedTitle built.
        config.spannableText = newText
    }

    override fun getWarningIconRes(): Int {
            return AppIcons.ic__mobilacceleration_function
        }

    // Percentage of external storage in use, rounded down to two decimals.
    private val storageUsage: String =
        with(Environment.getExternalStorageDirectory()) {
            // The value is read once, when the scene is constructed, and is not refreshed later.
            StatFs(this.path)
        }.let {
            val blockCount = it.blockCount.toLong()
            val availableBlocks = it.availableBlocks.toLong()
            val blockSize = it.blockSize.toLong().toDouble()

            // blockSize cancels out, so the ratio depends only on block counts. For example, 1000
            // blocks with 250 available gives (1 - 0.25) * 100 = 75.0.
            val usePercent: Double? = (1 - blockSize * availableBlocks / (blockCount * blockSize)) * 100

            // Rounding DOWN truncates, so 66.6666 becomes 66.66. The string then gets "%"
            // appended, giving, for example, "66.66%".
            usePercent.roundTo(2, RoundingMode.DOWN) ?: 0
        }.toString() + "%"

    /**
     * Returns null when either the receiver or the scale is null. Otherwise it rounds the exact
     * binary value of the double and converts the result back to a double.
     */
    private fun Double?.roundTo(scale: Int?, mode: RoundingMode): Double? {
        if (this == null || scale == null) return null
        return BigDecimal(this).setScale(scale, mode).toDouble()
    }

    private fun phoneSpeedTitle(): SpannableString {
        // The title is a decoded prefix followed by the percentage, and usageText is that same
        // percentage text.
        val phoneTitle = StringDecoder.decode(byteArrayOf(), 14) + storageUsage
        val usageText = storageUsage.toString()
        val usageTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 39))
        val usageSpannable = SpannableString(phoneTitle)

        // A parsed color of 0, which is fully transparent black, leaves the title unstyled.
        if (usageTextColor == 0) return usageSpannable

        // indexOf finds the first occurrence of the percentage text, and every span below covers
        // that same range.
        val startIndex = phoneTitle.indexOf(usageText)
        if (startIndex < 0) return usageSpannable

        // The size of 30 is in dip because of the true flag. EXCLUSIVE_EXCLUSIVE keeps the spans
        // from spreading to text inserted at either edge.
        usageSpannable.setSpan(
            AbsoluteSizeSpan(30, true),
            startIndex,
            startIndex + usageText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        SpanHelper.setColor(
            usageTextColor,
            usageSpannable,
            startIndex,
            startIndex + usageText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        SpanHelper.setStyle(
            1,
            usageSpannable,
            startIndex,
            startIndex + usageText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return usageSpannable
    }
}
