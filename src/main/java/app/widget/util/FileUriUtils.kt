/*
 * Turns a File into a Uri, using FileProvider on API 24 and later and a plain file Uri before
 * that, and cuts a string at a marker.
 */
package app.widget.util

import android.net.Uri
import android.os.Build
import app.di.AppComponentHolder
import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder
import androidx.core.content.FileProvider
import java.io.File

// 根据文件获取 Uri（适配 Android N+）
fun getFileUri(file: File): Uri {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // 使用 FileProvider 获取 Uri
        FileProvider.getUriForFile(
            AppComponentHolder.baseAppComponent.application,
            StringDecoder.decode(byteArrayOf(), 117),
            file
        )
    } else {
        Uri.fromFile(file)
    }
}

fun substringAfterMarker(str: String): String {
    val index = str.indexOf(Base64Decoder.decode(byteArrayOf(), 217))
    if (index >= 0) {
        // The result starts at the marker and so includes it; a marker at index 5 of a
        // 12-character string leaves the last 7 characters.
        return str.substring(index) // 索引有效时，返回从标记开始的子串
    }
    return "" // 未找到标记时返回空字符串
}
