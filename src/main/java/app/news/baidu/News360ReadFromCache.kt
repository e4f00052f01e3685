/*
 * Reads the JSON cached for a key from its News360 cache file and parses it with Gson into page
 * records; null or empty text gives null.
 */
package app.news.baidu

import app.json.reflect.TypeCapture
import app.pages.model.PageRecord
import app.storage2.FileUtils2
import com.google.gson.Gson
import java.io.File
import java.lang.reflect.Type

/**
 * Reads the cached News360 list for a key.
 */
class News360ReadFromCache(
    private val newsImpl: News360Impl,
    private val cacheKey: String
) {

    fun read(): List<PageRecord>? {
        val file: File = News360Impl.cacheFile(newsImpl, cacheKey)
        val json: String? = FileUtils2.readText(file.getPath())
        if (json.isNullOrEmpty()) return null
        val type: Type = object : TypeCapture<List<PageRecord>>() {}.getType()
        return try {
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
