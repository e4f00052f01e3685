/*
 * Reports how full external storage is as a percentage string, and wraps text in a single colour
 * span.
 */
package app.widget.util

import android.os.Environment
import android.os.StatFs
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.math.BigDecimal
import java.math.RoundingMode

// 存储使用百分比（SD 卡）
fun getStorageUsage(): String {
    val path = Environment.getExternalStorageDirectory()
    val stats = StatFs(path.path)
    val blockSize = stats.blockSize.toDouble()
    val totalBlocks = stats.blockCount.toDouble()
    val availableBlocks = stats.availableBlocks.toDouble()
    // Block size cancels out, leaving 1 minus available over total blocks; 250 of 1000 available
    // gives 75.0. With zero total blocks the ratio is NaN, and BigDecimal then throws
    // NumberFormatException.
    val percent = (1 - availableBlocks * blockSize / (totalBlocks * blockSize)) * 100
    // RoundingMode.DOWN truncates to two places, so 75.678 becomes "75.67%".
    return "${
        BigDecimal(percent).setScale(
            2,
            RoundingMode.DOWN
        ).toDouble()
    }%"
}

// 彩色文本
fun colorText(text: String, color: Int): SpannableStringBuilder {
    val span = SpannableStringBuilder()
    span.append(text)
    // With SPAN_EXCLUSIVE_INCLUSIVE, text appended at the end of this builder also takes the
    // colour, but text inserted at the start does not.
    span.setSpan(
        ForegroundColorSpan(color),
        0,
        span.length,
        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )
    return span
}
