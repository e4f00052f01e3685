package app.manager

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.appmanager.size.AppSizeFragment
import app.cleanup.appmanager.size.AppUsageListFragment
import app.cleanup.module.ui.model.AppScanner
import app.manager.ui.AppManagerActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.wcpandroidvce.pkctsapple.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager
import java.io.File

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

    // the host stops in onCreate (after its layout and model); its pages are then added by class name, as the start command adds a page
    private fun pagesInStoppedHost(): Triple<AppManagerActivity, AppSizeFragment, AppUsageListFragment> {
        val controller = Robolectric.buildActivity(AppManagerActivity::class.java)
        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.create() }
        val size = AppSizeFragment()
        val usage = AppUsageListFragment()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, size).add(android.R.id.content, usage).commitNow()
        controller.start()
        Thread.sleep(500) // the apps load on Rx's io thread
        shadowOf(Looper.getMainLooper()).idle()
        // its onResume stops too: the app-ops service name is hidden
        assertThrows(NullPointerException::class.java) { controller.resume() }
        return Triple(controller.get(), size, usage)
    }

    @Test
    fun appPagesListNoAppAsEveryInstalledAppStopsAtItsHiddenId() {
        val app = RuntimeEnvironment.getApplication()
        val apk = File(app.filesDir, "notes.apk").apply { writeBytes(ByteArray(4096)) }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.notes"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.notes"; sourceDir = apk.path }
        })
        shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager).addUsageStats(
            UsageStatsManager.INTERVAL_DAILY,
            ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.example.notes")
                .setLastTimeUsed(System.currentTimeMillis() - 60_000).setTotalTimeInForeground(60_000).build(),
        )
        // in the start command's plain host the pages stop on create: the search field and uninstall button are their host's
        for (page in listOf<Fragment>(AppSizeFragment(), AppUsageListFragment())) {
            val plain = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            assertThrows(NullPointerException::class.java) {
                plain.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            }
        }
        // each app's menu item draws its id from a hidden string, so the scan stops at the first package
        assertThrows(IllegalArgumentException::class.java) { AppScanner.scan(app) }
        val (host, size, usage) = pagesInStoppedHost()
        assertEquals(0, size.requireView().findViewById<RecyclerView>(R.id.rv_appList).adapter!!.itemCount)
        assertEquals(0, usage.requireView().findViewById<RecyclerView>(R.id.rv_appList).adapter!!.itemCount)
        assertEquals("0", host.findViewById<TextView>(R.id.soft_number).text.toString())
    }

    @Test
    fun searchFilterAndUninstallRequestAreNeverJoinedAsTheHostStopsBeforeThem() {
        val (host, _, _) = pagesInStoppedHost()
        // the pages' search filters observe the text on their onResume, which the stopped host never passes on
        host.viewModel.message.value = "notes"
        assertFalse(host.viewModel.message.hasObservers())
        // the uninstall button gets its listener after the hidden toolbar colour: a click starts nothing
        assertFalse(host.findViewById<View>(R.id.unInstall_btn).performClick())
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
