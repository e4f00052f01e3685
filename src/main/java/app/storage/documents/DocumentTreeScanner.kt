/*
 * Walks a document tree the app was granted, finds the per-package folders that match the given
 * details, and reports one Category per package with its matched items and total size. scanFolders
 * opens the top-level package folders, collectMatches descends toward the wanted subfolders and
 * emits a StorageItem for each hit, and collectSizes reports the file lengths below each hit. The
 * shared cancelled and running flags gate the scan, and running is checked again before each
 * package is reported.
 */
package app.storage.documents

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.di.AppComponentHolder
import app.media.model.Category
import app.media.model.MediaItem
import model.entry.Detail
import app.net.api.select.ValueSelector
import app.storage.StorageItem
import io.reactivex.rxjava3.functions.Consumer
import oo0o00O0.oO0oOOoO.oooOOo0

internal class DocumentTreeScanner : AppSizeTask() {
    override fun scanFolders(map: Map<String, List<Detail>>, priority: Int, callback: Consumer<Category>) {
        // A pending cancellation is consumed here: the flag is cleared and this call does nothing,
        // so the next call scans normally.
        if (cancelled.get()) {
            cancelled.set(false)
            return
        }

        running.set(true)
        val context = AppComponentHolder.baseAppComponent.context
        val settings = context.getSharedPreferences(oooOOo0.oo0ooO0(byteArrayOf(), 42), Context.MODE_PRIVATE)
        val storedTreeUri = settings.getString(oooOOo0.oo0ooO0(byteArrayOf(), 141), "")

        // With no stored tree URI, or when the tree cannot be opened, the chain yields null and no
        // Category is reported at all.
        if (!storedTreeUri.isNullOrEmpty()) {
            val treeSettings = context.getSharedPreferences(oooOOo0.oo0ooO0(byteArrayOf(), 193), Context.MODE_PRIVATE)
            val treeUri = Uri.parse(treeSettings.getString(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 16), ""))
            val directories = ArrayList<StorageItem>()
            val targetUri = DocumentFile.fromTreeUri(context, treeUri)?.uri

            if (targetUri != null) {
                // itemCollector receives each StorageItem found by collectMatches; directories is
                // handed to it and is the list the reporting step later searches by path.
                val itemCollector = ItemCollector(this, context, map, directories)
                val entries = DocumentFile.fromTreeUri(context, targetUri)!!.listFiles()
                for (child in entries) {
                    if (child.isDirectory) {
                        val raw = DocumentsContract.getDocumentId(child.getUri())
                        // A top-level folder is scanned only when its document id equals the built
                        // prefix, a slash and a map key, and it is then searched with that key's
                        // own details; other folders are ignored.
                        map.keys.firstOrNull { packageName -> raw == oooOOo0.oo0ooO0(byteArrayOf(), 11) + "/" + packageName }?.let { packageName ->
                            val documents = map[packageName]!!
                            val uri = child.getUri()
                            collectMatches(context, uri, documents, itemCollector)
                        }
                    }
                }

                directories
            } else {
                null
            }
        } else {
            null
        }?.let { directories2 ->
            map.forEach { (packageName, applicationInfos) ->
                if (running.get()) {
                    var description = ""
                    val archives = ArrayList<MediaItem>()
                    var size = 0L

                    for (applicationInfo in applicationInfos) {
                        // The description comes from the first detail that has a non-null one.
                        if (description.isEmpty()) {
                            description = applicationInfo.description ?: ""
                        }
                        val value = ValueSelector.pickNonEmpty(applicationInfo)
                        if (!value.isNullOrEmpty()) {
                            // The lookup path must equal a collected item's path exactly; a detail
                            // with no match or with zero length adds nothing, so a package can
                            // still be reported with an empty list and size 0.
                            val lookupPath = SpanHelper.appendDecoded(byteArrayOf(), 210, StringBuilder(), value)
                            val detail = directories2.firstOrNull { directoryDetails ->
                                directoryDetails.path == lookupPath
                            }
                            if (detail != null) {
                                if (detail.length > 0) {
                                    archives.add(createItem(packageName, applicationInfo, value, detail.length, priority, detail.uri))
                                    // For example, two matched folders of 300 and 700 bytes give
                                    // the package a size of 1000.
                                    size += detail.length
                                }
                            }
                        }
                    }

                    var icon: Drawable? = null
                    try {
                        icon = context.packageManager.getPackageInfo(packageName, 0).applicationInfo.loadIcon(context.packageManager)
                    } catch (e: PackageManager.NameNotFoundException) {
                        // Package not installed: no icon
                    }

                    val category = Category(null, description, packageName, icon, size, null, archives, priority)
                    callback.accept(category)
                } else {
                    return
                }
            }
        }
    }

    /**
     * Recursively searches under uri and skips files. A folder whose id equals a prefix plus a
     * detail's value is emitted and not entered. A folder whose id starts some prefixed value is a
     * step toward a wanted folder and is searched. For example, with a wanted id ending in a/b,
     * folder a is entered and a/b is emitted.
     */
    fun collectMatches(context: Context, uri: Uri, list: List<Detail>, callback: Consumer<StorageItem>) {
        val children = DocumentFile.fromTreeUri(context, uri)!!.listFiles()

        for (file in children) {
            if (file.isDirectory) {
                val docId = DocumentsContract.getDocumentId(file.getUri())
                if (list.any { fileInfo -> docId == Base64Decoder.decodeAndDecrypt(byteArrayOf(), 210) + ValueSelector.pickNonEmpty(fileInfo) }) {
                    val doc = file.getUri()
                    val docFile = DocumentFile.fromTreeUri(context, doc)!!
                    val item = StorageItem()
                    item.path = docId
                    item.name = docFile.name
                    item.offset = docFile.lastModified()
                    item.mimeType = docFile.type
                    item.uri = docFile.uri
                    // collectSizes runs to completion before the item is passed to callback.
                    collectSizes(context, doc, LegacyHotspotController(item))
                    callback.accept(item)
                } else if (list.any { fileInfo -> (oooOOo0.oo0ooO0(byteArrayOf(), 155) + ValueSelector.pickNonEmpty(fileInfo)).startsWith(docId) }) {
                    // This folder lies on the path to a wanted folder, so descend into it
                    val nestedUri = file.getUri()
                    collectMatches(context, nestedUri, list, callback)
                }
            }
        }
    }

    /**
     * Reports each file length below archiveUri to callback, depth first, instead of returning a
     * total.
     */
    fun collectSizes(context: Context, archiveUri: Uri, callback: Consumer<Long>) {
        val children = DocumentFile.fromTreeUri(context, archiveUri)!!.listFiles()

        // The subfolder limit is checked at every level: 21 subfolders drops this folder and
        // everything beneath it, while exactly 20 is still walked.
        var dirCount = 0
        for (file in children) {
            if (file.isDirectory) dirCount++
        }

        // Folders with too many subfolders are not counted
        if (dirCount > 20) return

        children.forEach { fileOrDir ->
            if (fileOrDir.isFile) {
                callback.accept(fileOrDir.length())
            } else {
                collectSizes(context, fileOrDir.getUri(), callback)
            }
        }
    }

    companion object {
        /**
         * Runs once when the class is loaded, and its result is discarded.
         */
        init {
            oooOOo0.oo0ooO0(byteArrayOf(), 118)
        }
    }
}
