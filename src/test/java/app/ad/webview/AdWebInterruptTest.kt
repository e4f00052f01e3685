package app.ad.webview

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.web.WebViewInterruptServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdWebInterruptTest {

    // The embed-ad page is picked by a hidden url key; any other page gets the plain listener, which adds nothing.
    @Test
    fun interruptRouteGivesOrdinaryPagesThePlainListener() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val server = ARouter.getInstance().build("/pipeext/web/interrupt").navigation() as WebViewInterruptServer
        val listener = server.loadInterrupt("https://example.com/article")
        assertTrue(listener is AdWebViewInterruptServer.DefaultInterruptHandler)
        val webView = WebView(activity)
        listener.onWebViewReady(activity, activity, webView)
        listener.onPageLoaded(webView, "https://example.com/article")
        assertTrue(webView.childCount == 0)
    }
}
