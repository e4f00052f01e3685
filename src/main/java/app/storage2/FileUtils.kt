/*
 * Builds paths under external storage, matches URLs by filename suffix, and measures or deletes
 * directory trees. getCacheRootPath depends on getExternalStoragePath returning an empty string
 * when the storage state check fails. Both delete overloads send directories to deleteRecursive,
 * which removes children before their parent.
 */
package app.storage2

import android.os.Environment
import java.io.File

object FileUtils {
    val instance: FileUtils get() = this

    fun getExternalStoragePath(): String {
        var sdDir: String = ""
        // True only when the current state equals the string returned for key 36; any other state
        // leaves sdDir empty.
        val sdCardExist =
            Environment.getExternalStorageState() == oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 36)
        if (sdCardExist) {
            val sd = Environment.getExternalStorageDirectory()
            sdDir = sd.absolutePath
        }
        return sdDir
    }

    /**
     * 外部存储不可用时返回空字符串
     */
    fun getCacheRootPath(): String {
        var path = ""
        val default = getExternalStoragePath()
        // An empty root means storage is unavailable, so no builder is made and the empty string
        // is returned.
        if (default.isNotEmpty()) {
            // For root "/root" the builder holds "/root/<name>/", with a trailing separator,
            // before the final call.
            val builder = StringBuilder(default)
                .append(File.separatorChar)
                .append(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 217))
                .append(File.separatorChar)
            path = oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.o0Oo0oO0(byteArrayOf(), 240, builder)
        }
        return path
    }

    /**
     * @param dirName 子目录名称
     */
    fun getSubDirPath(dirName: String): String {
        // This skips the storage check; for dirName "logs" it assembles "<first>/<second>/logs/"
        // before the final call.
        val sb = StringBuilder()
            .append(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 193))
            .append(File.separatorChar)
            .append(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 224))
            .append(File.separatorChar)
            .append(dirName)
        val dir = oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.o0Oo0oO0(byteArrayOf(), 57, sb.append(File.separatorChar))
        return dir
    }

    fun toFile(path: String?): File? {
        // A null or empty path yields null, which delete(File?) reports as false.
        return if (path == null || path.isEmpty()) {
            null
        } else File(path)
    }

    fun isFileUrl(url: String): Boolean {
        // Because endsWith looks only at the tail, a URL with a query string or fragment after the
        // extension does not match.
        return url.endsWith(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 126), ignoreCase = true)
    }

    fun isImageFile(url: String): Boolean {
        return url.endsWith(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 74), ignoreCase = true)
                || url.endsWith(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 47), ignoreCase = true)
                || url.endsWith(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 179), ignoreCase = true)
                || url.endsWith(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 1), ignoreCase = true)
    }

    fun isDocumentFile(url: String): Boolean {
        return url.endsWith(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 93), ignoreCase = true)
                || url.endsWith(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 171), ignoreCase = true)
                || url.endsWith(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 75), ignoreCase = true)
                || url.endsWith(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 174), ignoreCase = true)
                || url.endsWith(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 211), ignoreCase = true)
                || url.endsWith(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 171), ignoreCase = true)
                || url.endsWith(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 227), ignoreCase = true)
                || url.endsWith(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 99), ignoreCase = true)
                || url.endsWith(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 100), ignoreCase = true)
    }

    fun isAudioFile(url: String): Boolean {
        return url.endsWith(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 168), ignoreCase = true)
                || url.endsWith(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 180), ignoreCase = true)
                || url.endsWith(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 128), ignoreCase = true)
                || url.endsWith(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 209), ignoreCase = true)
    }

    fun isVideoFile(url: String): Boolean {
        return url.endsWith(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 219), ignoreCase = true)
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    fun delete(file: File?): Boolean {
        val file = file ?: return false
        if (file.isDirectory) {
            return deleteRecursive(file)
        } else {
            // A path that no longer exists counts as deleted; otherwise success requires a regular
            // file whose delete call succeeds.
            return if (!file.exists() || file.isFile && file.delete()) {
                true
            } else false
        }
    }

    fun getFolderSize(file: File): Long {
        // A missing path or a plain file reports 0, so pass a directory to get a byte total.
        if (!file.exists() || !file.isDirectory) return 0L
        var size = 0L
        val fileList = file.listFiles()
        // listFiles returns null when the directory cannot be read, which is treated like an empty
        // folder.
        if (fileList != null && fileList.isNotEmpty()) {
            for (value in fileList) {
                if (value.isDirectory) {
                    size += getFolderSize(value)
                } else {
                    size += value.length()
                }
            }
        }
        return size
    }

    fun deleteRecursive(file: File): Boolean {
        // Missing counts as already deleted, while a plain file is rejected without being removed.
        if (!file.exists()) return true
        if (!file.isDirectory) return false
        val direct = file.listFiles()
        if (direct != null && direct.isNotEmpty()) {
            for (value in direct) {
                if (value.isFile) {
                    // Stops at the first child that cannot be removed, so earlier deletions stay
                    // done and later siblings remain.
                    if (!value.delete()) {
                        return false
                    }
                } else if (value.isDirectory) {
                    if (!deleteRecursive(value)) {
                        return false
                    }
                }
            }
        }
        // The parent goes last because File.delete fails on a directory that still has entries.
        return file.delete()
    }
}
