package app.nav

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.ads.cache.AppProxy
import app.hub.config.ConfigStore
import app.main.MainActivity
import app.service.navigation.Navigator
import com.alibaba.android.arouter.exception.HandlerException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @After
    fun clearConfig() {
        ConfigStore.companion.store.store = null
        AppProxy.readyObservable.value = false
    }

    private fun configured(): MainActivity {
        AppProxy.readyObservable.value = false
        ConfigStore.companion.store.store = ConfigStore.TabConfig(
            300, 200, listOf(ConfigStore.Entry(600, "Home", 0), ConfigStore.Entry(200, "Two", 0), ConfigStore.Entry(300, "Three", 0))
        )
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // the tab-change broadcast reaches MainActivity's action receiver, whose actions and routes are hidden
        assertThrows(HandlerException::class.java) { controller.setup() }
        return controller.get()
    }

    @Test
    fun tabsComeFromTheConfigStoreAndTheHomeTabStopsAtItsHiddenRoute() {
        val activity = configured()
        assertEquals(listOf(600, 200, 300), activity.tabs!!.map { it.type })
        assertEquals(listOf("Home", "Two", "Three"), activity.tabs!!.map { it.label })
        assertEquals(0, activity.tabLayout.tabCount)
        // the home tab's fragment is asked of ARouter through FragmentSource, at a hidden route
        assertThrows(HandlerException::class.java) { activity.tabs!!.first().getFragmentFactory().provide() }
    }

    @Test
    fun readyChangeShowsTabsWithFragmentsAndSelectsTheConfiguredType() {
        val activity = configured()
        ConfigStore.companion.store.entriesLazy.value.getValue(200).fragment = Fragment()
        ConfigStore.companion.store.entriesLazy.value.getValue(300).fragment = Fragment()
        AppProxy.readyObservable.value = true
        assertEquals(2, activity.tabLayout.tabCount)
        assertEquals("Three", activity.tabLayout.getTabAt(activity.tabLayout.selectedTabPosition)!!.text)
    }

    @Test
    fun screenOffFinishesTheMainScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun newIntentDataIsRoutedAndStopsAtTheHiddenRouteOfItsBroadcast() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the data's markers and the action it broadcasts are hidden; the action receiver takes it for its first route, also hidden
        assertThrows(HandlerException::class.java) {
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://main/lottery")))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun navigatorStopsAtItsHiddenRoute() {
        assertThrows(HandlerException::class.java) {
            Navigator.navigate(RuntimeEnvironment.getApplication(), Navigator.Request2("/any"))
        }
    }
}
