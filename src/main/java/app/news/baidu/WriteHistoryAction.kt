/*
 * Writes data to the cache file that NewsCacheDir resolves from cacheDir and key. It returns the
 * write's result, or false without touching any file when data is null or empty.
 */
package app.news.baidu

import app.storage2.FileUtils2

/**
 * 写入历史记录的核心流程
 *
 * 执行路径：文件定位 → 写入文件；数据为空时不写入
 */
class WriteHistoryAction(
    private val data: String?,
    private val cacheDir: app.news.baidu.NewsCacheDir,
    private val key: String,
) {

    fun execute(): Boolean {
        if (!data.isNullOrEmpty()) {
            val file = app.news.baidu.NewsCacheDir.resolveCacheFile(cacheDir, key)
            return FileUtils2.writeText(file.path, data)
        }
        return false
    }
}
