package app.scenes.landing

import android.graphics.Color
import android.os.Environment
import android.os.StatFs
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import StringDecryptor.StringDecryptor.StringDecoder
import app.util.cipher.StringCipher
import app.junk.scan2.InfoEngine
import app.media.apkscan.ApkScanner
import app.media.apkscan.InstalledAppScanner
import app.media.config.EndpointSet
import app.media.config.IntPair
import app.media.config.ItemGroup
import app.media.config.NamedCallback
import app.media.config.SceneInfo
import app.network.model.NetworkStateManager
import app.pagecache.PageCache
import app.res.AppIcons
import app.storage2.ScopeHelper
import app.text.SpanHelper
import com.vellafen.peldenia.manager.network.ConnectInfo
import com.vellafen.peldenia.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import scenes.guide.landing.SceneLandingHelper
import java.math.BigDecimal
import java.math.RoundingMode

internal open class PhoneSpeedScenes : SceneLandingHelper() {

    override val styleIds: MutableList<Int>
        get() = super.styleIds.apply {
            addAll(listOf(1, 8, 10, 16))
        }

    override fun createDefaultConfig(): EndpointSet {
        return EndpointSet(
            bodyPayload = "",
            headerPadding = StringDecoder.decode(byteArrayOf(), 64),
            epFormat = null,
            reqTrack = IntPair(0, 60),
            primarySlot = IntPair(60, 117)
        )
    }

    override fun createConfig(): SceneInfo {
        return SceneInfo(
            sceneId = 1,
            title = StringDecoder.decode(byteArrayOf(), 248),
            subtitle = StringCipher.decode(byteArrayOf(), 236),
            buttonText = StringCipher.decode(byteArrayOf(), 103),
            clearingText = StringCipher.decode(byteArrayOf(), 190),
            sizeUnit = StringDecoder.decode(byteArrayOf(), 193),
            dateUnit = StringDecoder.decode(byteArrayOf(), 194),
            extraText = "",
            subscribeButtonText = StringCipher.decode(byteArrayOf(), 96),
            phoneStatus = phoneSpeedTitle()
        )
    }

    override val defaultFragment: ItemGroup
        get() {
            val connectInfo: ConnectInfo? = NetworkStateManager.getInstance().connectInfo.current()
            // Shared across all steps; each scan adds the sizes it finds.
            var totalSize: Long = 0

            val buttons = arrayListOf<NamedCallback>(
                NamedCallback(StringDecoder.decode(byteArrayOf(), 175)) {
                    ScopeHelper.launch {
                        val pageCache = PageCache.getInstance()
                        val scanItems = arrayListOf(InstalledAppScanner())
                        val builder = InfoEngine.Builder()
                        builder.limit(1)
                        builder.items(scanItems)
                        builder.filter = null
                        pageCache.requestPage(InfoEngine(builder)) {
                            totalSize += it.size
                        }
                        scheduleSpeedUpdate(totalSize)
                    }
                    delay(1000)
                    true
                },
                NamedCallback(StringDecoder.decode(byteArrayOf(), 28)) {
                    scheduleSpeedUpdate(totalSize)
                    delay(1000)
                    true
                },
                NamedCallback(StringCipher.decode(byteArrayOf(), 215)) {
                    ScopeHelper.launch {
                        val pageCache = PageCache.getInstance()
                        val scanItems = arrayListOf(ApkScanner())
                        val builder = InfoEngine.Builder()
                        builder.limit(8)
                        builder.items(scanItems)
                        builder.filter = null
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

    private fun scheduleSpeedUpdate(size: Long) {
        val newText = if (ScenesManager.getInstance().isSimpleMode()) {
            StringCipher.decode(byteArrayOf(), 103)
        } else {
            formatSizeText(size, (400L..700L).random())
        }

        config.update(newText)
    }

    override val warningIconRes: Int
        get() {
            return AppIcons.ic__mobilacceleration_function
        }

    // Percentage of external storage in use, rounded down to two decimals.
    private val storageUsage: String =
        with(Environment.getExternalStorageDirectory()) {
            StatFs(this.path)
        }.let {
            val blockCount = it.blockCount.toLong()
            val availableBlocks = it.availableBlocks.toLong()
            val blockSize = it.blockSize.toLong().toDouble()

            val usePercent: Double? = (1 - blockSize * availableBlocks / (blockCount * blockSize)) * 100

            usePercent.roundTo(2, RoundingMode.DOWN) ?: 0
        }.toString() + "%"

    private fun Double?.roundTo(scale: Int?, mode: RoundingMode): Double? {
        if (this == null || scale == null) return null
        return BigDecimal(this).setScale(scale, mode).toDouble()
    }

    private fun phoneSpeedTitle(): SpannableString {
        val phoneTitle = StringDecoder.decode(byteArrayOf(), 14) + storageUsage
        val usageText = storageUsage.toString()
        val usageTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 39))
        val usageSpannable = SpannableString(phoneTitle)

        if (usageTextColor == 0) return usageSpannable

        val startIndex = phoneTitle.indexOf(usageText)
        if (startIndex < 0) return usageSpannable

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
