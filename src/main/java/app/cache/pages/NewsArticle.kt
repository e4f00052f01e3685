/*
 * Holds one news article that Gson fills from short JSON keys. Gson skips transient fields, so
 * tags and publishDate stay at their defaults until formatPublishDate is called after parsing.
 */
package app.cache.pages

import app.crypto.StringDecryptor
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date

open class NewsArticle {
    @Transient
    var tags: List<String>? = null

    @SerializedName("f")
    var headline: String = ""

    @SerializedName("u")
    var url: String? = ""

    @SerializedName("t")
    var source: String = ""

    @SerializedName("p")
    private var publishTime: String = ""

    @SerializedName("i")
    private var id: String = ""

    @SerializedName("cmt_num")
    private var commentCount: String = ""

    @SerializedName("display")
    var display: String? = ""

    @SerializedName("c")
    var category: String? = ""

    @Transient
    var publishDate: String = ""

    fun formatPublishDate() {
        if (!this.id.isNullOrEmpty()) {
            val tags = this.id.split(*charArrayOf())
            if (tags.isNotEmpty()) {
                this.tags = tags
            }
        }
        // publishTime is read as whole seconds and multiplied into milliseconds, so "1700000000"
        // becomes Date(1700000000000). Non-numeric or empty text leaves publishDate unchanged.
        this.publishTime.toLongOrNull()?.let { t ->
            val date = Date(t * 1000L)
            val pattern = StringDecryptor.decrypt(byteArrayOf(), 186)
            this.publishDate = SimpleDateFormat(pattern).format(date)
        }
    }
}
