/*
 * Measures how much external storage each package's listed paths take, and reports one Category
 * per package to a callback. Each Detail's path is chosen by ValueSelector.pickNonEmpty and
 * resolved against the external storage root. Every existing file or folder with a positive size
 * becomes a MediaItem built by createItem. The running and cancelled flags inherited from
 * AppSizeTask control the loop: a set cancel consumes one call, and clearing running stops the
 * scan before the next package.
 */
package app.storage.documents

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.Log
import io.reactivex.rxjava3.functions.Consumer
import app.util.cipher.StringCipher
import app.di.AppComponentHolder
import app.media.model.Category
import app.media.model.MediaItem
import app.net.api.select.ValueSelector
import app.storage2.FileUtils
import model.entry.Detail
import StringDecryptor.StringDecryptor.StringDecoder
import java.io.File

internal class AppSizeLoader : AppSizeTask() {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 68)
        }
    }

    override fun scanFolders(
        packageGroups: Map<String, List<Detail>>,
        priority: Int,
        callback: Consumer<Category>
    ) {
        // A pending cancel swallows exactly one scan request
        if (cancelled.get()) {
            cancelled.set(false)
            return
        }
        // Set before scanning so an earlier stop does not end this run; running is checked only at
        // the start of each package, so a package already in progress finishes.
        running.set(true)
        val baseDir = FileUtils.instance.getExternalStoragePath()
        // With no storage root the scan logs and returns without reporting any category.
        if (baseDir.isEmpty()) {
            Log.e(StringCipher.decrypt(byteArrayOf(), 237), StringDecoder.decode(byteArrayOf(), 159))
            return
        }
        for ((packageName, items) in packageGroups) {
            if (!running.get()) return
            val mediaItems = mutableListOf<MediaItem>()
            var cleanDesc = ""
            var totalStorageSize = 0L

            for (item in items) {
                // Keeps the first non-null, non-empty description among the package's items.
                if (cleanDesc.isEmpty()) {
                    cleanDesc = item.description ?: ""
                }
                val fullPath = ValueSelector.pickNonEmpty(item)
                if (!fullPath.isNullOrEmpty()) {
                    val targetFile = File(baseDir, fullPath)
                    if (targetFile.exists()) {
                        val fileUtils = FileUtils.instance
                        val fileSize = if (targetFile.isDirectory) {
                            fileUtils.getFolderSize(targetFile)
                        } else if (targetFile.exists() && targetFile.isFile) {
                            targetFile.length()
                        } else {
                            0L
                        }
                        // Zero-size entries are dropped, so sizes 100 and 0 give one child and a
                        // total of 100.
                        if (fileSize > 0L) {
                            mediaItems.add(createItem(packageName, item, targetFile.path, fileSize, priority, null))
                            totalStorageSize += fileSize
                        }
                    }
                }
            }

            var appIcon: Drawable? = null
            val context = AppComponentHolder.baseAppComponent.context
            try {
                val info = context.packageManager.getPackageInfo(packageName, 0)
                appIcon = info.applicationInfo.loadIcon(context.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
                // Package not installed: the category is reported without an icon
            }

            // Sent even when no child was found, with the byte total carried in timestamp.
            callback.accept(Category(
                name = packageName,
                description = cleanDesc,
                priority = priority,
                timestamp = totalStorageSize,
                icon = appIcon,
                children = mediaItems
            ))
        }
    }
}
