package app.cache.scan

import io.reactivex.rxjava3.functions.Consumer
import app.gallery.model.BucketItem
import app.media.model.Category
import app.media.model.MediaItem
import app.media.model.MediaItem2
import app.media.model.StringPair
import app.scan.base.AppScanStrategy
import app.storage2.FileUtils
import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder
import app.text.SpanHelper
import java.io.File
import java.util.regex.Pattern
import kotlin.random.Random

/**
 * 模式匹配目录扫描策略
 *
 * 扫描外部存储下指定目录中名称匹配正则表达式的子目录，
 * 再收集其中指定名称的子目录里路径符合条件的文件
 */
class PatternDirScanner : AppScanStrategy() {

    override fun clean(category: Category): Boolean {
        return true
    }

    override fun scan(callback: Consumer<Category>): Boolean {
        val category = Category(
            3,
            StringDecoder.decode(byteArrayOf(), 38),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 190),
            null,
            0L,
            StringPair(
                StringDecoder.decode(byteArrayOf(), 14),
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 158)
            )
        );
        // 扫描符合模式的目录
        val files = ArrayList<MediaItem2>();
        // 遍历外部存储下指定目录的子目录
        var dirs: ArrayList<String>? = null;
        val rootPath = SpanHelper.decodeInto(
            byteArrayOf(),
            156,
            SpanHelper.startBuilder(FileUtils.getExternalStoragePath())
        );
        File(rootPath).let { rootDir ->
            if (!rootDir.exists()) {
                return@let;
            }
            dirs = ArrayList();
            rootDir.listFiles()?.forEach { directory ->
                if (Pattern.matches(
                        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 253),
                        directory.name
                    ) && directory.exists() && directory.isDirectory
                ) {
                    dirs!!.add(
                        SpanHelper.joinChar(rootPath, '/')
                            .append(directory.name)
                            .toString()
                    );
                }
            }
        }

        if (dirs != null) {
            for (matchPath in dirs!!) {
                val pathDir = File(matchPath);
                if (!pathDir.exists() || !pathDir.canRead() || !pathDir.isDirectory) {
                    continue;
                }
                pathDir.listFiles()?.forEach { cacheDir ->
                    if (cacheDir.isDirectory && cacheDir.name == Base64Decoder.decodeAndDecrypt(byteArrayOf(), 155)) {
                        cacheDir.listFiles()?.forEach { file ->
                            if (file.isFile &&
                                (file.absolutePath.endsWith(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 58)) ||
                                file.absolutePath.endsWith(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 89)) ||
                                file.absolutePath.contains(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 51)) ||
                                file.absolutePath.contains(StringDecoder.decode(byteArrayOf(), 180)) ||
                                file.absolutePath.contains(StringDecoder.decode(byteArrayOf(), 222)) ||
                                file.absolutePath.contains(StringDecoder.decode(byteArrayOf(), 32)) ||
                                file.absolutePath.contains(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 93)))
                            ) {
                                files.add(MediaItem2(file.lastModified(), file.absolutePath, file.length()))
                            }
                        }
                    }
                }
            }
        }

        val children = ArrayList<MediaItem>()
        var timeStamp = 0L
        for (media in files) {
            children.add(
                MediaItem(
                    "",
                    0,
                    3,
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 235),
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 108),
                    media.id,
                    media.duration,
                    media.title,
                    BucketItem(
                        (1L..Long.MAX_VALUE).random(Random.Default),
                        null,
                        media.title,
                        null,
                        StringDecoder.decode(byteArrayOf(), 29)
                    )
                )
            )
            timeStamp += media.duration
        }
        category.timestamp = timeStamp
        category.children = children
        callback.accept(category)
        return true
    }
}
