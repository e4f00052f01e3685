/*
 * Free functions for path handling and copying: extracting a file name, locating the public DCIM
 * directory, and copying one file's bytes to another path.
 */
package app.storage2

import android.os.Environment
import android.util.Log
import app.codec.base64.Base64Decoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.math.max

fun getFileName(filePath: String): String {
    // Uses the later of the last '/' or '\\' so both separators work. For example, "a/b\\c.txt"
    // gives "c.txt", and with no separator -1+1 gives 0, returning the whole string.
    val start = max(filePath.lastIndexOf('/'), filePath.lastIndexOf('\\')) + 1
    return filePath.substring(start)
}

fun getDcimPath(): String {
    val dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
    return dcimDir.absolutePath
}

fun copyFile(path1: String, path2: String): Boolean {
    try {
        val sourceFile = File(path1)
        // Copies only a readable regular file; otherwise returns false without opening path2. Any
        // exception is logged and also yields false.
        if (sourceFile.exists() && sourceFile.isFile && sourceFile.canRead()) {
            val fis = FileInputStream(path1)
            val fos = FileOutputStream(path2)
            val bytes = ByteArray(1024)
            do {
                val n = fis.read(bytes)
                if (-1 == n) break
                fos.write(bytes, 0, n)
            } while (true)

            fis.close()
            fos.flush()
            fos.close()
            return true
        }
    } catch (e: Exception) {
        Log.d(Base64Decoder.decode(byteArrayOf(), 191), Base64Decoder.decode(byteArrayOf(), 80) + e.message)
    }
    return false
}
