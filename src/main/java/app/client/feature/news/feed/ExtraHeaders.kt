package app.client.feature.news.feed

import androidx.fragment.app.FragmentActivity
import app.model.SceneParams
import app.news.adapter.NewsAdAdapter
import app.news.adapter.NewsContainerDelegate
import app.news.adapter.NewsImageAdapter
import app.news.adapter.NewsImageDelegate
import app.news.adapter.NewsItemAdapter
import app.news.adapter.NewsVideoAdapter
import app.pages.model.PageLifecycle
import app.pages.model.PageRecord
import app.ui.webview.NoOpResultCallback
import com.drakeet.multitype.MultiTypeAdapter

// Sets up a news list's adapter: news items of a category, and the ad slots between them
object ExtraHeaders {
    fun applyCategory(activity: FragmentActivity, adapter: MultiTypeAdapter, category: String) {
        // Items as the feed converts them: 1 with pictures (three shown from three on), 3 a video, 4 an ad, else text only
        adapter.register(PageRecord::class).to(
            NewsItemAdapter(category), NewsImageDelegate(category), NewsImageAdapter(category),
            NewsVideoAdapter(category), NewsAdAdapter(category)
        ).withLinker { _, item ->
            when (item.type) {
                1 -> if ((item.tags?.size ?: 0) >= 3) 2 else 1
                3 -> 3
                4 -> 4
                else -> 0
            }
        }
    }

    fun applyDataSource(activity: FragmentActivity, adapter: MultiTypeAdapter, dataSource: PageLifecycle?) {
        @Suppress("UNCHECKED_CAST")
        adapter.register(SceneParams::class.java as Class<Any>, NewsContainerDelegate(activity, NoOpResultCallback.instance))
    }
}
