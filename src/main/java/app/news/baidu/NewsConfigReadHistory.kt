package app.news.baidu

import app.storage2.FileUtils2

/**
 * Reads the stored text for a key from the news cache directory.
 */
class NewsConfigReadHistory(
    private val cacheFiles: NewsCacheDir,
    private val fileName: String
) {

    fun read(): String? {
        val file = NewsCacheDir.resolveCacheFile(cacheFiles, fileName)
        return FileUtils2.readText(file.getPath())
    }
}
