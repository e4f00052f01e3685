/*
 * Loads hot news pages through the repository, publishing refresh results and load-more results to
 * separate LiveData and advancing pageCounter only on success. appendNews interleaves scene items
 * into pages and carries the spacing state between calls in loadedCount and refreshing.
 */
package app.news.hot

import androidx.lifecycle.MutableLiveData
import app.pages.model.PageRecord as ContentFeed
import app.pages.model.PageLifecycle as FeedEntry
import app.image.fragment.LoaderRegistry as LoadMediaParams
import app.media.model.Result2
import app.model.SceneParams
import app.mvvm.base.ApiViewModel
import app.scene.PlaylistManager
import java.util.concurrent.atomic.AtomicInteger

open class HotNewsViewModel(
    val repository: HotspotController
) : ApiViewModel() {
    var dataSource: FeedEntry? = null
    /**
     * Items after the last inserted scene item, carried across appendNews calls.
     */
    var loadedCount = 0
    var refreshing = true

    val hotNewsList = MutableLiveData<Result2<List<ContentFeed>>>()
    val moreNewsList = MutableLiveData<Result2<List<ContentFeed>>>()

    var category: String = ""

    var searchKey: String = ""

    var pageCounter: AtomicInteger = AtomicInteger(0)

    fun loadHotNews(isRefresh: Boolean) {

        launch {
            // A refresh always requests page 1; otherwise the page after the last successful one.
            val targetPage = if (isRefresh) 1 else pageCounter.get() + 1
            val result = repository.loadHotNews(targetPage, searchKey)

            if (result.isSuccess()) {
                pageCounter.set(targetPage)
            }

            val target = when (isRefresh) {
                true -> hotNewsList
                else -> moreNewsList
            }

            target.value = result
        }
    }

    // Spacing between inserted scene items; the first spacing differs from the following ones
    val pageSize: Int
        get() = if (refreshing) LoadMediaParams.instance.concurrency else LoadMediaParams.instance.retryCount

    // Inserts scene items at regular intervals, carrying the offset over to the next page
    fun appendNews(appendFirst: Boolean, newList: List<Any?>): MutableList<Any?> {
        val array = newList.toMutableList()
        if (appendFirst) {
            refreshing = true
            loadedCount = 0
        }
        // With concurrency 3, retryCount 4 and ten fresh items, inserts land at 3 and 8,
        // loadedCount becomes 12 - 9 = 3, and the next page's first insert goes at 4 - 3 = 1.
        var index = pageSize - loadedCount
        // Happens when the carried count exceeds the spacing; the item then goes first.
        if (index < 0) index = 0
        val draw = array as ArrayList<Any?>
        while (index < draw.size) {
            draw.add(
                index, SceneParams(
                    oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 154),
                    PlaylistManager.ACTION_SCENE,
                    PlaylistManager.ACTION_KEY
                )
            )

            refreshing = false
            // The +1 skips over the item just inserted.
            index += pageSize + 1
        }

        loadedCount = array.size - (index - pageSize)

        return array
    }
}
