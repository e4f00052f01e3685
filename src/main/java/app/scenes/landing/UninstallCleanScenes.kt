package app.scenes.landing

import app.codec.bytes.string.decode.ByteStringDecoder
import app.storage2.ScopeHelper
import app.media.model.Playlist
import app.junk.scan2.ScanSession
import app.pagecache.PageCache
import app.junk.scan2.ScanSessionBuilder
import app.media.apkscan.LoggingAppScanner
import app.core.scenes.AppIcons
import app.media.config.EndpointSet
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

    override fun getStyleIds(): List<Int> {
        return (super.getStyleIds() as MutableList<Int>).apply {
            addAll(listOf(1, 10, 16))
        }

    }

    override fun createDefaultConfig(): EndpointSet {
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
            builder.setScanType(16)
            builder.setScanners(scanners)
            builder.listener = null
            PageCache.getInstance().awaitScan(ScanSession(builder)) { playlist ->
                initPage = playlist
            }
            initPage.items?.forEach { item ->
                totalLogFilesCount += (item.children?.size ?: 0)
                totalLogSizeBytes += item.timestamp
            }


            getConfig().updateContent(
                when {
                    ScenesManager.getInstance().isSimpleMode() -> {
                        StringDecoder.decode(byteArrayOf(), 32)
                    }

                    else -> {
                        // Fall back to random figures when the scan found nothing
                        formatSizeText(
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

            callback?.invoke()
        }
    }


    override fun createConfig(): SceneInfo {
        return SceneInfo(
            sceneId = 8,
            sceneName = ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 192),
            sceneDesc = ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 58),
            buttonText = ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 124),
            "",
            shotScreenDesc = StringDecoder.decode(byteArrayOf(), 213),
            shotScreenButton = ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 113),
            sceneIcon = "",
            sceneTitle = ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 179),
            summary = ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 70)
        )
    }

    override fun getDefaultFragment(): ItemGroup {
        val testItems = arrayListOf(
            NamedCallback(StringDecoder.decode(byteArrayOf(), 174)) {
                val builder = ScanSessionBuilder()
                builder.setScanType(16)
                builder.setScanners(arrayListOf(LoggingAppScanner()))
                builder.listener = null
                PageCache.getInstance().startScan(ScanSession(builder)) { }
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
            title = StringDecoder.decode(byteArrayOf(), 57),
            description = "",
            callbacks = testItems
        )
    }

    override fun getIconRes(): Int {
        return AppIcons.ic_residue_function
    }

    override fun isEnabled(): Boolean {
        return true
    }

}
