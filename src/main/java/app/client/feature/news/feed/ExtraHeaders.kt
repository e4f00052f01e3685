package app.client.feature.news.feed

import androidx.fragment.app.FragmentActivity
import app.model.SceneParams
import app.news.adapter.NewsContainerDelegate
import app.news.adapter.NewsItemAdapter
import app.pages.model.PageLifecycle
import app.pages.model.PageRecord
import app.ui.webview.NoOpResultCallback
import com.drakeet.multitype.MultiTypeAdapter

// Sets up a news list's adapter: news items of a category, and the ad slots between them
object ExtraHeaders {
    fun applyCategory(activity: FragmentActivity, adapter: MultiTypeAdapter, category: String) {
        adapter.register(PageRecord::class.java, NewsItemAdapter(category))
    }

    fun applyDataSource(activity: FragmentActivity, adapter: MultiTypeAdapter, dataSource: PageLifecycle?) {
        @Suppress("UNCHECKED_CAST")
        adapter.register(SceneParams::class.java as Class<Any>, NewsContainerDelegate(activity, NoOpResultCallback.instance))
    }
}
