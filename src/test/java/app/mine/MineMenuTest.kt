package app.mine

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ad.flow.AdActionDispatcher
import app.ad.flow.AdActionDispatcherFactory
import app.ad.flow.AdLaunchAction
import app.mine.menu.di.MenuHolder
import app.parcel.model.ElementDescriptor
import com.alibaba.android.arouter.exception.HandlerException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineMenuTest {

    @Test
    fun tappingABadgedEntryClearsAndSavesItsBadgeThenStopsAtItsHiddenRoute() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dispatcher = ViewModelProvider(activity, AdActionDispatcherFactory()).get(AdActionDispatcher::class.java)
        val about = ElementDescriptor(5, "about", value = "new", count = 2)
        dispatcher.adRecords = listOf(ElementDescriptor(4, "settings"), about)

        val stop = runCatching { AdLaunchAction(dispatcher, activity, View(activity), 1, about).invoke() }.exceptionOrNull()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(stop is HandlerException) // the entry's route is a hidden string
        assertEquals(1, dispatcher.selectedIndex.value)
        val saved = MenuHolder().repository.value.loadMenu()!!.elements[1]
        assertEquals(0, saved.count)
        assertEquals("", saved.value)
    }
}
