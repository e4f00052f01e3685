/*
 * Builds an uninstall-cleanup landing scene on top of SceneLandingHelper. It adds style ids,
 * supplies decoded texts and three frame ranges, and fills the tip text from a log scan once
 * permission is granted. onPermissionResult runs a ScanSession of one LoggingAppScanner through
 * PageCache, totals the returned playlist, and writes config.spannableText before calling the
 * callback. getDefaultFragment lists three named steps that each pause 700 ms, and only the first
 * of them also requests a scan page.
 */
package app.scenes.landing

import app.codec.bytes.string.decode.ByteStringDecoder
import app.storage2.ScopeHelper
import app.media.model.Playlist
import app.junk.scan2.ScanSession
import app.pagecache.PageCache
import app.junk.scan2.ScanSession.ScanSessionBuilder
import app.media.apkscan.LoggingAppScanner
import com.wcpandroidvce.pkctsapple.R.drawable as AppIcons
import app.lib.scenes.config.AnimationAsset as EndpointSet
import app.media.config.IntPair
import app.media.config.ItemGroup
import app.media.config.NamedCallback
import app.media.config.SceneInfo
import scenes.guide.landing.SceneLandingHelper
import com.vellafen.peldenia.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import StringDecryptor.StringDecryptor.StringDecoder
import kotlin.random.Random

class UninstallCleanScenes : SceneLandingHelper() {

    /**
     * Appends 1, 10 and 16 after whatever ids the parent returns, so the parent's ids keep their
     * place at the front.
     */
    override fun getStyleIds(): MutableList<Int> {
        return super.getStyleIds().apply {
            addAll(listOf(1, 10, 16))
        }

    }

    override fun createDefaultConfig(): EndpointSet {
        // The three IntPair ranges share their endpoints (0–37, 37–87, 87–137), so they cover
        // 0..137 back to back with no gap.
        return EndpointSet("", StringDecoder.decode(byteArrayOf(), 243),
            IntPair(0, 37), IntPair(37, 87), IntPair(87, 137))
    }

    override fun onPermissionResult(callback: (() -> Unit)?) {
        ScopeHelper.launch {
            var totalLogSizeBytes = 0L
            var totalLogFilesCount = 0L
            var initPage = Playlist()
            val scanners = arrayListOf(LoggingAppScanner())
            val builder = ScanSessionBuilder()
            builder.setLimit(16)
            builder.setItems(scanners)
            builder.listener = null
            // initPage changes only if savePage calls this lambda before returning; otherwise the
            // empty Playlist stays and both totals remain 0, which leads to the random branch
            // below.
            PageCache.getInstance().savePage(ScanSession(builder)) { playlist ->
                initPage = playlist
            }
            initPage.items?.forEach { item ->
                totalLogFilesCount += (item.children?.size ?: 0)
                // Each item's timestamp is added to the byte total, and the file count adds the
                // item's child count, with 0 for null children.
                totalLogSizeBytes += item.timestamp
            }


            // In simple mode a fixed decoded text is used and both totals are ignored. Otherwise
            // each zero total is replaced on its own: size 0 with count 3 gives a random size in
            // 10485760..15728640 and keeps count 3.
            config.spannableText = (
                when {
                    ScenesManager.getInstance().isSimpleMode() -> {
                        StringDecoder.decode(byteArrayOf(), 32)
                    }

                    else -> {
                        // Fall back to random figures when the scan found nothing
                        randomTip(
                            if (totalLogSizeBytes == 0L) {
                                (10 * 1024 * 1024..15 * 1024 * 1024).random(Random).toLong()
                            } else totalLogSizeBytes,
                            if (totalLogFilesCount == 0L) {
                                (400..700).random(Random).toLong()
                            } else totalLogFilesCount
                        )
                    }
                }
            )

            // Runs inside the coroutine only after spannableText is set, so the callback sees the
            // new text.
            callback?.invoke()
        }
    }


    override fun createConfig(): SceneInfo {
        return SceneInfo(
            8,
            ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 192),
            ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 58),
            ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 124),
            "",
            StringDecoder.decode(byteArrayOf(), 213),
            ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 113),
            "",
            ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 179),
            spannableText = ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 70)
        )
    }

    override fun getDefaultFragment(): ItemGroup {
        // Each callback returns true after its delay, so every step reports success.
        val testItems = arrayListOf(
            NamedCallback(StringDecoder.decode(byteArrayOf(), 174)) {
                val builder = ScanSessionBuilder()
                builder.setLimit(16)
                builder.setItems(arrayListOf(LoggingAppScanner()))
                builder.listener = null
                // The empty lambda drops the page that is returned.
                PageCache.getInstance().requestPage(ScanSession(builder)) { }
                delay(700)
                true
            },
            NamedCallback(StringDecoder.decode(byteArrayOf(), 140)) {
                delay(700)
                true
            },
            NamedCallback(StringDecoder.decode(byteArrayOf(), 55)) {
                delay(700)
                true
            }
        )
        return ItemGroup(
            StringDecoder.decode(byteArrayOf(), 57),
            "",
            testItems
        )
    }

    override fun getWarningIconRes(): Int {
        return AppIcons.ic_residue_function
    }

    fun isEnabled(): Boolean {
        return true
    }

}
