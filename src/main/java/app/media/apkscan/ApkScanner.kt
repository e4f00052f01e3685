/*
 * Finds package archive files through the MediaStore files table, reads each one's package
 * metadata with PackageManager, and reports every readable archive to a callback as a Category
 * holding one MediaItem. scan drives the flow: it queries the content resolver, reads name, path
 * and size columns from each row, and hands them to loadApkInfo, which returns null for empty or
 * unparseable files so those rows are skipped. Installed state is looked up by package name and
 * added to the item's artist text next to the version. clean deletes the files behind a Category's
 * children.
 */
package app.media.apkscan

import io.reactivex.rxjava3.functions.Consumer
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import app.codec.base64.Base64Decoder
import app.di.AppComponentHolder
import app.storage2.FileUtils
import app.media.model.Category
import app.media.model.MediaItem
import app.scan.base.AppScanStrategy
import StringDecryptor.StringDecryptor.StringDecoder

//所有软件的安装包
class ApkScanner : AppScanStrategy() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 42)
        }
    }

    /**
     * 获取单个apk的信息
     * 仅返回一个item
     */
    fun loadApkInfo(name: String, size: Long, path: String): Category? {
        // A size of zero or less ends the check before any file access, so such rows never reach
        // the callback.
        if (size <= 0) {
            Log.d(Base64Decoder.decode(byteArrayOf(), 18), StringDecoder.decode(byteArrayOf(), 179))
            return null
        }
        val context = AppComponentHolder.baseAppComponent.context
        var packInfo: PackageInfo? = null
        val file = FileUtils.toFile(path)
        // Parsing only runs for an existing regular file; a missing path or a directory leaves
        // packInfo null and the method returns null below.
        if (file != null && file.exists() && file.isFile) {
            try {
                val packageManager = context.packageManager
                // Flags of 0 ask for basic package fields only; any exception from parsing is
                // printed and treated like an unreadable archive.
                packInfo = packageManager?.getPackageArchiveInfo(path, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (packInfo == null) {
            Log.d(Base64Decoder.decode(byteArrayOf(), 48), Base64Decoder.decode(byteArrayOf(), 4))
            return null
        }
        // Builds text such as "v1.2 " followed by one of two labels chosen by isAppEnable; a null
        // versionName is appended as the text "null" by StringBuilder.
        val version = StringBuilder().append('v')
            .append(packInfo.versionName)
            .append(' ')
            .append(
                if (isAppEnable(
                        AppComponentHolder.baseAppComponent.context,
                        packInfo.packageName
                    )
                ) StringDecoder.decode(byteArrayOf(), 141) else Base64Decoder.decode(byteArrayOf(), 175)
            )
            .toString()

            val items = ArrayList<MediaItem>()

        val mediaItem =
            MediaItem(
                index = 0,
                position = 6,
                title = Base64Decoder.decode(byteArrayOf(), 106),
                artist = version,
                size = size,
                path = path
            )

        items.add(mediaItem)
        // Category id 5 with the file name, package name, icon and size, and the single item as
        // its only child.
        return Category(
            5,
            name,
            packInfo.packageName,
            getApkIcon(AppComponentHolder.baseAppComponent.context, packInfo),
            size,
            children = items
        )
    }

    /**
     * 检查目标app是否安装
     */
    private fun isAppEnable(context: Context, packageName: String): Boolean {
        // Stays false when the package is not installed, because getApplicationInfo throws and the
        // exception is swallowed; otherwise it takes the installed app's enabled flag.
        var flag = false
        try {
            val info = context.packageManager.getApplicationInfo(packageName, 0)
            flag = info.enabled
        } catch (e: Exception) {
        }
        return flag
    }

    private fun getApkIcon(context: Context, packageInfo: PackageInfo): Drawable? {
        try {
            // The icon is loaded from the archive's own applicationInfo; a NameNotFoundException
            // yields null.
            return packageInfo.applicationInfo.loadIcon(context.packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return null
    }

    override fun scan(callback: Consumer<Category>): Boolean {
        var c: Cursor? = null
        try {
            val APK_FILES: Uri = MediaStore.Files.getContentUri(StringDecoder.decode(byteArrayOf(), 143))
            val context = AppComponentHolder.baseAppComponent.context
            // Passes empty projection and selection-argument arrays and a null sort order; only
            // the selection string filters the rows.
            c = context.contentResolver.query(
                APK_FILES, arrayOf<String>(),
                StringDecoder.decode(byteArrayOf(), 168),
                arrayOf<String>(),
                null
            )
            // A null cursor means the query could not run, the only case where scan reports false.
            if (c == null) {
                Log.i(Base64Decoder.decode(byteArrayOf(), 160), StringDecoder.decode(byteArrayOf(), 153))
                return false
            }
            // getColumnIndexOrThrow throws if a column is missing; the catch below prints it and
            // the finally block still closes the cursor.
            val nameColumn = c.getColumnIndexOrThrow(Base64Decoder.decode(byteArrayOf(), 148))
            val pathIndex = c.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 244))
            val sizeIndex = c.getColumnIndexOrThrow(Base64Decoder.decode(byteArrayOf(), 5))
            while (c.moveToNext()) {
                val name = c.getString(nameColumn)
                val path: String = c.getString(pathIndex)
                val size = c.getLong(sizeIndex)
                Log.i(
                    StringDecoder.decode(byteArrayOf(), 203),
                    StringDecoder.decode(byteArrayOf(), 154) + name +
                        StringDecoder.decode(byteArrayOf(), 231) + path +
                        Base64Decoder.decode(byteArrayOf(), 71) + size
                )

                val category = loadApkInfo(name, size, path)
                // Rows that loadApkInfo rejects are skipped without calling the callback.
                category?.let { callback.accept(category) }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on every exit path, including the early false return.
            c?.close()
        }
        return true
    }

    override fun clean(category: Category): Boolean {
        return try {
            // Deletes each child's path in order; the first exception stops the loop and returns
            // false, leaving later files in place, while a null children list counts as success.
            category.children?.forEach {
                FileUtils.instance.delete(it.path)
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
