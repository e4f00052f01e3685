package quavilor

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.core.storage.slice.SliceStore
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.module.quavilor.ui.search.SearchResultFragment
import com.wcpandroidvce.pkctsapple.R
import StringDecryptor.StringDecryptor.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import quavilor.search.SearchActivity

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Test
    fun searchPageShowsCachedHotwordsAndOpensTheResultOfATypedQuery() {
        // hotwords fetched within the hour are read back from the store, not the network
        SliceStore.getInstance().save(StringDecoder.decode(byteArrayOf(), 232), """[{"keyword":"wifi"}]""")
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/quavilor/page/searching").navigation(app)
        val started: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(SearchActivity::class.java, started).setup().get()

        val hotwords = activity.findViewById<RecyclerView>(R.id.hotwords_list)
        repeat(50) { if (hotwords.adapter!!.itemCount == 0) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(1, hotwords.adapter!!.itemCount)

        // an empty box searches nothing: the search page stays
        activity.findViewById<android.view.View>(R.id.search_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is SearchResultFragment })

        activity.findViewById<EditText>(R.id.search_edit).setText("  router  ")
        activity.findViewById<android.view.View>(R.id.search_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val result = activity.supportFragmentManager.fragments.single() as SearchResultFragment
        val loaded = shadowOf(result.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        assertTrue(loaded, loaded.endsWith("router"))
        // a link inside the result page opens in the page itself
        val webView = result.requireView().findViewById<WebView>(R.id.web_view)
        assertFalse(webView.webViewClient.shouldOverrideUrlLoading(webView, "https://example.com/next"))
    }
}
