/*
 * Gathers the files of one fixed directory on shared storage into a single Category with type 4
 * and hands it to the caller. From Android R onward it walks a document tree whose URI was stored
 * in private preferences, using DocumentFile; before R it lists a directory under the external
 * storage path with java.io.File. Both paths yield MediaItem2 values, which scan converts into
 * MediaItem children. It also totals one numeric field of every item into the category timestamp.
 */
package app.cache.scan

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.di.AppComponentHolder
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.media.model.Category
import app.media.model.MediaItem
import app.media.model.MediaItem2
import app.media.model.StringPair
import app.scan.base.AppScanStrategy
import app.storage2.FileUtils
import io.reactivex.rxjava3.functions.Consumer
import oo0o00O0.oO0oOOoO.oooOOo0
import java.io.File

// 列出已读取权限的SD卡目录
class DocumentListLoader : AppScanStrategy() {

    /**
     * Returns null when the target directory is absent and a possibly empty list otherwise; each
     * entry holds the direct children of that directory only, with no recursion.
     */
    fun listLegacyFiles(): List<MediaItem2>? {
        val dataList = ArrayList<MediaItem2>()

        //外部存储根目录
        val itemDir = SpanHelper.builderOf(FileUtils.getExternalStoragePath())

        //拼接目标目录路径
        val dirPath = SpanHelper.buildWithDecoded(byteArrayOf(
        ), 0x6d, itemDir)

        //目标目录
        val itemFile = File(dirPath)

        if (!itemFile.exists()) {
            return null
        }

        // listFiles gives null for an unreadable or non-directory path, so the safe call then
        // leaves the list empty instead of failing.
        val files = itemFile.listFiles()
        // Suffix starts one past the first delimiter: delimiter at index 3 gives a suffix from
        // index 4, while an absent delimiter gives -1 + 1 = 0, the whole name.
        files?.forEach {
            //文件名
            val name = it.name
            // 后缀
            val postfix = name.substring(it.name.indexOf(Base64Decoder.decodeAndDecrypt(byteArrayOf(
            ), 0x29)) + 1)
            //文件路径
            val path = SpanHelper.builderWithSeparator(dirPath, '/').append(it.name).toString()

            val mediaItem2 = MediaItem2(
                it.lastModified(),
                path,
                it.length(),
                postfix,
                it.name,
            )

            dataList.add(mediaItem2)
        }

        return dataList
    }

    /**
     * @see AppScanStrategy.scan
     */
    override fun scan(callback: Consumer<Category>): Boolean {

        // Built before the try block, so a failure while building it escapes scan instead of
        // returning false.
        val packageCacheType = Category(
            type = 4,
            name = oooOOo0.oo0ooO0(byteArrayOf(
            ), 250),
            description = Base64Decoder.decodeAndDecrypt(byteArrayOf(
            ), 0x6d),
            icon = null,
            info = StringPair(
                oooOOo0.oo0ooO0(byteArrayOf(
                ), 0xda),
                Base64Decoder.decodeAndDecrypt(byteArrayOf(
                ), 0x70)

            )
        )

        // Any exception while listing makes scan return false, and the callback is then never
        // invoked.
        try {

            val fileList = ArrayList<MediaItem2>()

            // Devices on R or newer go through the persisted document tree, older ones through
            // direct file access.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                fileList.addAll(listPersistedTree())
            } else {
                listLegacyFiles()?.let {
                    fileList.addAll(it)
                }
            }

            // timeStamp is the sum of each item's duration field; items with 100 and 250 give 350.
            var timeStamp = 0L
            val mediaItemList = ArrayList<MediaItem>()
            for (file in fileList.iterator()){
                timeStamp += file.duration

                // Fields are copied across under different names; total and index are fixed at 0
                // and 100 for every child.
                val mediaItem = MediaItem(
                    total = 0,
                    index = 100,
                    album = file.album,
                    artist = file.artist,
                    duration = file.id,
                    size = file.duration,
                    path = file.title,

                    uri = file.artworkUri
                )

                mediaItemList.add(mediaItem)
            }

            packageCacheType.timestamp = timeStamp
            packageCacheType.children = mediaItemList

        } catch (e: Exception) {
            return false
        }

        // Reached only after a successful listing, so the callback receives the category exactly
        // once per true result.
        callback.accept(packageCacheType)

        return true
    }

    /**
     * 扫描树结构目录
     * 支持 getTree权限
     */
    fun scanTree(treeUri: Uri, callback: Consumer<MediaItem2>) {
        val baseAppComponent = AppComponentHolder.baseAppComponent
        val context = baseAppComponent.application

        // The !! throws if no tree document can be built; only directories are examined, so plain
        // files at this level are skipped.
        DocumentFile.fromTreeUri(context, treeUri)!!.listFiles().forEach {
            if (it.isDirectory) {

                val documentId = DocumentsContract.getDocumentId(it.uri)
                // A directory whose document id equals the joined target id has its files reported
                // without descending further; any other directory is searched recursively.
                if (documentId.equals(
                        oooOOo0.oo0ooO0(byteArrayOf(
                        ), 0x36) + Base64Decoder.decodeAndDecrypt(byteArrayOf(
                        ), 0x6b)
                    )
                ) {

                    val dir = DocumentFile.fromTreeUri(AppComponentHolder.baseAppComponent.application, it.uri)!!
                    val list = dir.listFiles()

                    list.forEach { file ->
                        if (file.isFile) { //必须判断
                            val name = file.name

                            var postfix = ""
                            // A null name leaves the suffix empty; the same delimiter rule as the
                            // legacy path applies otherwise.
                            if (name != null) {
                                postfix = name.substring(
                                    name.indexOf(
                                        Base64Decoder.decodeAndDecrypt(byteArrayOf(
                                        ), 0x4a)
                                    ) + 1
                                )
                            }

                            // The path is left empty here and the document URI is passed instead,
                            // since tree documents have no plain file path.
                            val mediaItem2 = MediaItem2(
                                file.lastModified(),
                                "",

                                file.length(),
                                postfix,
                                file.name!!,
                                file.uri
                            )

                            // Items are delivered one at a time and synchronously, in listing
                            // order.
                            callback.accept(mediaItem2)
                        }
                    }
                } else {
                    scanTree(it.uri, callback)
                }
            }
        }
    }

    /**
     * 扫描所有sd的有权根目录
     */
    fun listPersistedTree(): List<MediaItem2> {
        val dataList = ArrayList<MediaItem2>()
        val baseAppComponent = AppComponentHolder.baseAppComponent
        val established = baseAppComponent.application

        // The tree URI is read from private preferences, with an empty string when no value was
        // saved.
        val sharedPreferences = established.getSharedPreferences(oooOOo0.oo0ooO0(byteArrayOf(
        ), 0xc1), Context.MODE_PRIVATE)

        val soppe = sharedPreferences.getString(Base64Decoder.decodeAndDecrypt(byteArrayOf(
        ), 0x10), "")
        val parse = Uri.parse(soppe)

        val result = DocumentFile.fromTreeUri(AppComponentHolder.baseAppComponent.application, parse)

        // Nothing is listed when no tree document could be made from the stored URI; the result is
        // then an empty list.
        result?.uri?.let {
            val select = DocumentFile.fromTreeUri(AppComponentHolder.baseAppComponent.application, it)!!.listFiles()
            select.forEach {
                val isDirectory = it.isDirectory
                var prefixForAosp = ""

                if (isDirectory) {
                    val documentId = DocumentsContract.getDocumentId(it.uri)

                    // Only top-level directories whose document id matches this joined value are
                    // handed to scanTree; the flag is set exactly in that case.
                    if (documentId.equals(
                            oooOOo0.oo0ooO0(byteArrayOf(
                            ), 0x36) + oooOOo0.oo0ooO0(byteArrayOf(
                            ), 0xbb)
                        )
                    ) {
                        prefixForAosp = "1"
                    }

                    if (prefixForAosp == "1") {
                        // scanTree runs synchronously, so every matched item is already in
                        // dataList when this method returns.
                        scanTree(it.uri) { item ->
                            dataList.add(item)
                        }
                    }
                }
            }
        }

        return dataList
    }

    /**
     * @see AppScanStrategy.clean
     */
    override fun clean(category: Category): Boolean {
        // Reports success for any category without touching files.
        return true
    }

}
