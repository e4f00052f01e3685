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
import kotlin.random.Random

/**
 * 嵌套文件扫描策略
 *
 * 扫描外部存储下指定目录的各个子目录，
 * 收集其中文件名匹配的文件
 */
class NestedFileScanner : AppScanStrategy() {

    override fun clean(category: Category): Boolean {
        return true
    }

    override fun scan(callback: Consumer<Category>): Boolean {
        val category = Category(
            3,
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 244),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 135),
            null,
            0L,
            StringPair(
                StringDecoder.decode(byteArrayOf(), 132),
                StringDecoder.decode(byteArrayOf(), 48)
            )
        );

        // 查找嵌套目录中的文件
        val files = ArrayList<MediaItem2>()

        // 遍历外部存储下指定目录的子目录
        File(
            SpanHelper.decodeInto(
                byteArrayOf(),
                108,
                SpanHelper.startBuilder(FileUtils.getExternalStoragePath())
            )
        ).let { rootDir ->
            if (rootDir.exists() && rootDir.isDirectory) {
                rootDir.listFiles()?.forEach { directory ->
                    if (directory.isDirectory) {
                        directory.listFiles()?.forEach { file ->
                            if (file.isFile &&
                                file.name.startsWith(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 28))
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
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 201),
                    StringDecoder.decode(byteArrayOf(), 176),
                    media.id,
                    media.duration,
                    media.title,
                    BucketItem(
                        (1L..Long.MAX_VALUE).random(Random.Default),
                        null,
                        media.title,
                        null,
                        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 199)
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
