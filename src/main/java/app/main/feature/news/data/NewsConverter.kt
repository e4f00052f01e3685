package app.main.feature.news.data

import app.pages.model.PageRecord

object NewsConverter {
    // The news records among loaded hot-news items
    @JvmStatic
    fun toPageRecords(items: List<*>): List<PageRecord> = items.filterIsInstance<PageRecord>()
}
