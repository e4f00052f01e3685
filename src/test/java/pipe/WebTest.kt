package pipe

import android.content.Intent
import android.graphics.Insets
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.base.cache.ResourceCloser
import app.codec.base64.Base64Decoder
import app.service.navigation.Navigator
import app.tallara.TallaRaActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.h5.H5Play
import com.tz.gg.pipe.view.AutoInsetView
import com.tz.gg.zz.nfs.FileDiskKv
import pipe.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebTest {

    private fun host(fragment: Fragment) {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    private fun route(path: String, args: Bundle? = null) = ARouter.getInstance().build(path).with(args).navigation() as Fragment

    @Test
    fun h5PlayOpensItsPageAndSaysItCanPlay() {
        val app = RuntimeEnvironment.getApplication()
        val play = ARouter.getInstance().build("/h5/play").navigation() as H5Play
        assertTrue(play.isPlayable(app))
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(TallaRaActivity::class.java.name, started.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun webToolbarStopsAtItsHiddenRequestKey() {
        val fragment = route("/pipe/sense/webToolbar")
        host(fragment)
        assertNull(fragment.requireView().findViewById<Toolbar>(com.wcpandroidvce.pkctsapple.R.id.toolbar).title)
    }

    @Test
    fun embeddedWebShowsItsTitleThenStopsAtTheHiddenContentRoute() {
        val fragment = route("/pipe/sense/web/embed", bundleOf("title" to "Page", "webUrl" to "https://example.com"))
        assertThrows(HandlerException::class.java) { host(fragment) }
        assertEquals("Page", fragment.requireView().findViewById<Toolbar>(com.wcpandroidvce.pkctsapple.R.id.toolbar).title)
    }

    @Test
    fun fileKvKeepsValuesOnDiskAndRefusesMissingKeys() {
        val app = RuntimeEnvironment.getApplication()
        FileDiskKv(app).writeString("city", "Hangzhou")
        assertEquals("Hangzhou", FileDiskKv(app).readString("city"))
        assertThrows(NoSuchElementException::class.java) { FileDiskKv(app).readString("none") }
    }

    @Test
    fun webPageOpensFromItsRouteAndStopsAtItsHiddenFragmentRoutes() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/pipe/page/web").navigation(app)
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component!!.className)
        assertTrue(Robolectric.buildActivity(WebActivity::class.java, started).setup().get().isFinishing)
        ResourceCloser.put(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 169), Navigator)
        assertThrows(HandlerException::class.java) { Robolectric.buildActivity(WebActivity::class.java, started).setup() }
    }

    @Test
    fun insetViewKeepsTheFirstStatusBarHeightItIsGiven() {
        val view = AutoInsetView(RuntimeEnvironment.getApplication())
        view.onApplyWindowInsets(WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build())
        view.onApplyWindowInsets(WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 48, 0, 0)).build())
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), 0)
        assertEquals(24, view.measuredHeight)
    }
}
