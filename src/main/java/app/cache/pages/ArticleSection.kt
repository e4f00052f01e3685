/*
 * Adapts a NewsArticle to the ItemModel contract, turning each nullable article field into an
 * empty string when missing and each tag into an ImageUrlTarget action.
 */
package app.cache.pages

// Concrete ItemModel for news articles
class ArticleSection(title: String, val article: NewsArticle) : ItemModel(title) {
    /**
     * Built once at construction, so tags set on the article later are not picked up; null tags
     * give an empty list.
     */
    val sections: List<ViewBinder> = article.tags?.map { ImageUrlTarget(it) } ?: emptyList()

    override val tag: String get() = article.category ?: ""
    override val hint: String get() = article.url ?: ""
    override val caption: String get() = article.display ?: ""
    override val actions: List<ViewBinder> get() = sections
    override val subtitle: CharSequence get() = article.source
    override fun titleText(): CharSequence = article.headline
    override val description: CharSequence get() = article.publishDate
}
