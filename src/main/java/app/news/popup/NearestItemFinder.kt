package app.news.popup

import app.db.dao2.ItemKey
import kotlin.jvm.internal.Ref

class NearestItemFinder(
    private val homePage: HttpUtils,
    private val targetTime: Ref.LongRef,
    private val defaultValue: Ref.IntRef,
    private val skipCount: Ref.LongRef
) {

    // Returns the largest stored index minus defaultValue, or -1 when nothing is stored
    suspend fun findNearestDistance(): Int {
        homePage.getPopupDao().insert(ItemKey(targetTime.element, defaultValue.element))

        val itemKeys = homePage.getPopupDao().loadSince(skipCount.element)
        for (item in itemKeys) {
            homePage.getPopupDao().delete(item)
        }

        val list = homePage.getPopupDao().getAll() ?: return -1
        if (list.isEmpty()) return -1

        val maxItem = list.maxByOrNull { it.index }
        if (maxItem == null) return -1

        return maxItem.index - defaultValue.element
    }
}
