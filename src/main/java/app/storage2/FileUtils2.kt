/*
 * Reads and writes whole text files by path, logging each call through DefaultTag. Both methods
 * reject an empty path first and report failure rather than throwing: writeText returns false and
 * readText returns null. readText checks more than the plain file when deciding whether the path
 * exists. It also consults the CacheFiles mapping and, on Android 10 and later, tries opening the
 * path as a content URI.
 */
package app.storage2

import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import app.storage2.FileUtils as CacheFiles
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset

object FileUtils2 {
    init {
        // Decoded once when the class loads; the result is not kept.
        oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 185)
    }

    /**
     * Returns true only if the file could be opened and the UTF-8 bytes of text were written. Any
     * exception is printed and turns into false.
     */
    fun writeText(path: String, text: String):Boolean{
        DefaultTag.info(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 217), oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 138)+path)
        if(path.isEmpty()){
            DefaultTag.debug(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 202), oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 133))
            return false
        }

        val f = File(path)
        var fos: FileOutputStream? = null
        try {
            // A missing file gets its parent folders and an empty file created first, so writing
            // to a new nested path works.
            if(!f.exists()){
                f.parentFile?.mkdirs()
                f.createNewFile()
            }
            // The false append flag truncates the file, so the text replaces the old contents.
            fos = FileOutputStream(f, false)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        try {
            fos!!.write(text.toByteArray(Charsets.UTF_8))
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            // Closing runs on both success and failure, and a failure to close is printed without
            // changing the returned result.
            try {
                fos?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return true
    }

    /**
     * Returns the file's contents as a String, or null for an empty path, a path judged missing,
     * or any read exception.
     */
    fun readText(path: String):String?{
        DefaultTag.info(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 103),
            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 232)+path)
        if(path.isEmpty()){
            DefaultTag.debug(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 1),
                oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 77))
            return null
        }

        val f = File(path)
        val context = AppContextHolder.instance.context
        var exists = f.exists()
        // A path that is not a plain file counts as existing if CacheFiles maps it to an existing
        // file. It also counts if the path opens as a content URI.
        if (!exists) {
            val absPath = f.absolutePath
            val cacheFile = CacheFiles.instance.toFile(absPath)
            if (cacheFile != null) {
                if (cacheFile.exists()) {
                    exists = true
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Android 10+ the path may also be opened as a content URI
                    var fd: AssetFileDescriptor?
                    try {
                        val uri = Uri.parse(absPath)
                        fd = context.contentResolver.openAssetFileDescriptor(uri, oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 117))
                        // The descriptor is only opened to test that the URI can be opened, so it
                        // is closed at once and close errors are ignored.
                        if (fd != null) {
                            exists = true
                            try {
                                fd.close()
                            } catch (e: IOException) {
                            }

                        }
                    } catch (e: FileNotFoundException) {
                    }

                }
            }
        }
        if(!exists){
            DefaultTag.debug(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 22),
                oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 206))
            return null
        }
        var fis: FileInputStream? = null
        try {
            // The read still opens the original File(path), not the cache file or URI that made
            // exists true.
            fis = FileInputStream(f)
            val length = fis.available()
            val buffer = ByteArray(length)
            fis.read(buffer)
            return String(buffer, Charset.forName(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 13)))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fis?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // Reached only after an exception has been printed.
        return null
    }
}
