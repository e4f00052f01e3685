/*
 * Gathers files from one storage location into a Category and hands it to a Consumer. scan picks
 * the source by SDK level. From Android R on, listPersistedTreeFiles opens a document tree whose
 * URI is kept in shared preferences, and listTreeChildren walks that tree recursively. Below R,
 * listLocalFiles reads a folder under external storage with java.io.File. Both produce MediaItem2
 * values, which scan converts to MediaItem children and totals. Any exception thrown while listing
 * is caught in scan, which then returns false without invoking the callback.
 */
package app.cache.scan

import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.di.baseAppComponent
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.media.model.Category
import app.media.model.MediaItem
import app.media.model.MediaItem2
import app.media.model.StringPair
import app.scan.base.AppScanStrategy
import app.storage2.FileUtils
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import oo0o00O0.oO0oOOoO.oooOOo0

class StorageFileLister : AppScanStrategy() {

    /**
     * Returns true only after the callback has received the category; an exception from
     * callback.accept itself is outside the try and reaches the caller.
     */
    override fun scan(callback: Consumer<Category>): Boolean {
        val category = Category(
            type = 4, name = oooOOo0.oo0ooO0(byteArrayOf(), 148),
            description = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 191),
            icon = null, info = StringPair(
                oooOOo0.oo0ooO0(byteArrayOf(), 61),
                oooOOo0.oo0ooO0(byteArrayOf(), 25)
            )
        )
        try {
            var size = 0L
            val items = ArrayList<MediaItem2>()
            // Below R, a null from listLocalFiles (folder missing) leaves the list empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                items.addAll(listPersistedTreeFiles())
            } else {
                listLocalFiles()?.let { localFiles ->
                    items.addAll(localFiles)
                }
            }
            val children = ArrayList<MediaItem>()
            // Fields are copied under different names (item.duration becomes size, item.title
            // becomes path, item.id becomes duration), and item.duration is summed: items with 100
            // and 250 give 350, stored as category.timestamp.
            items.forEach { item ->
                children.add(
                    MediaItem(
                        size = item.duration,
                        total = 0,
                        position = 100,
                        path = item.title,
                        duration = item.id,
                        artist = item.artist,
                        album = item.album
                    )
                )
                size += item.duration
            }
            category.timestamp = size
            category.children = children
        } catch (e: Exception) {
            // A NullPointerException from any !! on a null DocumentFile also lands here, so the
            // category is dropped.
            return false
        }
        callback.accept(category)
        return true
    }

    override fun clean(category: Category): Boolean {
        return true
    }

    // Reads the tree URI stored in preferences and collects the files of its matching subfolders.
    fun listPersistedTreeFiles(): List<MediaItem2> {
        val items = ArrayList<MediaItem2>()
        val preferences = baseAppComponent.application().getSharedPreferences(
            oooOOo0.oo0ooO0(
                byteArrayOf(),
                193
            ), 0
        )
        val uri = Uri.parse(preferences.getString(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 16), ""))
        val parent = DocumentFile.fromTreeUri(baseAppComponent.application(), uri)!!
        // Only top-level directories whose document id equals the two oooOOo0.oo0ooO0 strings
        // joined are searched; plain files at this level are ignored.
        parent.uri?.let { persistedUri ->
            DocumentFile.fromTreeUri(baseAppComponent.application(), persistedUri)!!.listFiles()
                .forEach { validFile ->
                    if (validFile.isDirectory && DocumentsContract.getDocumentId(validFile.uri) == oooOOo0.oo0ooO0(
                            byteArrayOf(),
                            72
                        ) + oooOOo0.oo0ooO0(
                            byteArrayOf(),
                            80
                        )
                    ) {
                        listTreeChildren(validFile.uri) { item ->
                            items.add(item)
                        }
                    }
                }
        }
        return items
    }

    // Walks the tree below the URI and reports the files of every folder whose document id matches.
    fun listTreeChildren(uri: Uri, callback: Consumer<MediaItem2>) {
        // Recursion enters every non-matching directory, and files lying directly in non-matching
        // folders are never reported.
        DocumentFile.fromTreeUri(baseAppComponent.application(), uri)!!.listFiles().forEach { file ->
            if (file.isDirectory) {
                // The expected id shares its first part with the one in listPersistedTreeFiles but
                // ends differently; a matching folder's direct files are reported and its
                // subfolders are not searched.
                if (DocumentsContract.getDocumentId(file.uri) == oooOOo0.oo0ooO0(
                        byteArrayOf(),
                        72
                    ) + Base64Decoder.decodeAndDecrypt(byteArrayOf(), 236)
                ) {
                    DocumentFile.fromTreeUri(
                        baseAppComponent.application(),
                        file.uri
                    )!!
                        .listFiles()
                        .forEach { subFile ->
                            if (subFile.isFile) {
                                // The fourth argument is the name after the first occurrence of
                                // the marker: if the marker starts at index 3, text from index 4
                                // on is kept; if it is absent, indexOf gives -1 and the whole name
                                // is kept. The path argument is empty, and the item carries its
                                // uri instead.
                                callback.accept(
                                    MediaItem2(
                                        subFile.lastModified(),
                                        "",
                                        subFile.length(),
                                        subFile.name
                                            ?.substring(
                                                subFile.name!!.indexOf(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 98)) + 1
                                            )
                                            ?: "",
                                        subFile.name!!,
                                        subFile.uri
                                    )
                                )
                            }
                        }
                } else {
                    listTreeChildren(file.uri, callback)
                }
            }
        }
    }

    // Lists the files of a folder under external storage; returns null when the folder does not exist.
    fun listLocalFiles(): List<MediaItem2>? {
        val items = ArrayList<MediaItem2>()
        val path = SpanHelper.appendDecoded(
            byteArrayOf(),
            62,
            SpanHelper.newBuilder(FileUtils.getExternalStoragePath())
        )
        val file = File(path)
        if (file.exists()) {
            // listFiles gives null when the path is not a readable directory, yielding an empty
            // list rather than null; subdirectories are included, since entries are not filtered
            // by isFile.
            file.listFiles()?.forEach {
                // The path is rebuilt as folder plus '/' plus name, and the same after-marker
                // substring as in listTreeChildren is taken.
                items.add(
                    MediaItem2(
                        it.lastModified(),
                        SpanHelper.appendChar(path, '/').append(it.name).toString(),
                        it.length(),
                        it.name
                            .substring(
                                it.name.indexOf(oooOOo0.oo0ooO0(byteArrayOf(), 135)) + 1
                            ),
                        it.name
                    )
                )
            }
        } else {
            return null
        }
        return items
    }
}
