/*
 * Deletes the file behind each cached entry of a TabPrefetcher, adds up the rank of every entry
 * whose deletion succeeded, then empties the list and writes a label and a coloured hint holding
 * the formatted total onto the token.
 */
package app.news.popup

import android.graphics.Color
import app.cache.size.PopupFactory
import app.cache.size.SizeFormatter
import app.crypto.StringDecryptor
import app.text.SpanHelper

/**
 * 执行清理任务：
 * 1. 删除每个缓存项对应的文件并累加已删除的大小
 * 2. 清空缓存列表并更新 Token 的标签与提示
 */
 suspend  fun clearCache(tabPrefetcher: TabPrefetcher) {
    val target = tabPrefetcher.getTabs()
    var totalCleared = 0L
    // A null list skips the loop, so the total stays 0 and formatSize receives 0.
    target?.forEach { site ->
        if (SizeFormatter.delete(site.activityName)) totalCleared += site.rank
    }
    tabPrefetcher.tabs.set(null)
    val formatted = SizeFormatter.formatSize(totalCleared)
    val builder = StringBuilder()
    SpanHelper.appendString(byteArrayOf(), 37, builder, formatted)
    val text = SpanHelper.takeString(byteArrayOf(), 5, builder)
    tabPrefetcher.token.label = StringDecryptor.decode(byteArrayOf(), 93)
    tabPrefetcher.token.hint = PopupFactory.buildHint(
        text = text,
        values = arrayOf(formatted),
        spanColor = Color.parseColor(StringDecryptor.decode(byteArrayOf(), 233)),
    )
}
