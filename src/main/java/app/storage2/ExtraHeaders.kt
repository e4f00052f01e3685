/*
 * Groups small utilities: hashing a string into lowercase hex with MessageDigest, choosing a cache
 * directory, and deleting files or whole directory trees. The string-path delete converts its
 * argument with toFile and hands off to the File overload. That overload recurses through
 * deleteRecursively when the target is a directory.
 */
package app.storage2

import android.content.Context
import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object ExtraHeaders {

    fun md5(input: String): String {
        // Empty input comes back unchanged without hashing, and every caught exception also
        // returns the input, so a result equal to the input may mean the digest failed.
        if (input.isEmpty()) return input
        return try {
            val md5 = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 72))
            val byteArray = md5.digest(input.toByteArray(Charsets.UTF_8))
            val stringBuffer = StringBuffer()
            for (item in byteArray) {
                // Masking with 0xFF maps a negative byte into 0..255, so byte -1 gives "ff"
                // instead of "ffffffff". A single-digit result such as "a" gets a decoded prefix.
                var time = Integer.toHexString(0xFF and item.toInt())
                if (time.length == 1) time = Base64Decoder.decode(byteArrayOf(), 97) + time
                stringBuffer.append(time)
            }
            stringBuffer.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            input
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            input
        } catch (e: IOException) {
            e.printStackTrace()
            input
        }
    }

    /**
     * Falls back to the internal cache directory when externalCacheDir is null.
     */
    fun getCacheDirectory(context: Context): File =
        context.externalCacheDir ?: context.cacheDir

    fun delete(path: String?): Boolean =
        delete(path.toFile())

    fun delete(file: File?): Boolean {

        if (file == null) return false

        if (file.isDirectory) return deleteRecursively(file)

        // A path that does not exist counts as deleted. An existing entry that is neither a file
        // nor a directory returns false.
        return !file.exists() || file.isFile && file.delete()

    }

    fun deleteRecursively(path: File): Boolean {
        if (!path.exists()) return true
        if (!path.isDirectory) return false

        // Children go first because File.delete fails on a non-empty directory. The loop stops at
        // the first failure and leaves the remaining entries. If listFiles returns null, only the
        // directory itself is deleted.
        val children = path.listFiles()

        if (children != null && children.size != 0) {
            for (child in children) {
                if (child.isFile) {
                    if (!child.delete()) return false
                    continue
                }

                if (child.isDirectory) {
                    if (!deleteRecursively(child)) return false
                }
            }
        }
        return path.delete()
    }

    /**
     * Null and empty strings both map to null, so delete(path) returns false for them.
     */
    fun String?.toFile(): File? {
        return if (this == null) {
            null
        } else if (isNotEmpty()) File(this) else null
    }
}
