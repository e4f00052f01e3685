package app.manager

import android.content.Intent
import app.manager.ui.AppManagerActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.wcpandroidvce.pkctsapple.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppManagerTest {

    @Test
    fun appManagerRouteOpensItsScreenAndStopsAtTheHiddenToolbarColour() {
        val app = RuntimeEnvironment.getApplication()
        val postcard = ARouter.getInstance().build("/cl/fragment/app_manager")
        LogisticsCenter.completion(postcard)
        assertEquals(AppManagerActivity::class.java, postcard.destination)
        val controller = Robolectric.buildActivity(AppManagerActivity::class.java, Intent(app, postcard.destination))
        // the toolbar's title colour is a hidden string: Color.parseColor gets nothing to parse
        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.setup() }
        assertEquals(0, controller.get().findViewById<TabLayout>(R.id.tabs).tabCount)
    }
}
