package app.ui

import android.Manifest
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cache.model.CacheEntry
import app.gallery.ui.DeleteCallback
import app.ixlalor.dialog.RecycledConfirmDialog
import app.network.model.NetworkStateManager
import app.wifi.viewmodel.WifiViewModel
import app.wifi.viewmodel.WifiViewModelFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.zz.popup.view.IconImageView
import com.vellafen.peldenia.manager.network.WifiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ui.androiddata.AndroidDataActivity

@RunWith(RobolectricTestRunner::class)
class UiJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun androidDataRouteOpensItsScreenWhichStopsAtItsHiddenColour() {
        ARouter.getInstance().build("/rp/androidData").navigation(app)
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(AndroidDataActivity::class.java.name, started.component!!.className)
        val stop = assertThrows(RuntimeException::class.java) {
            Robolectric.buildActivity(AndroidDataActivity::class.java, started).setup()
        }
        assertTrue(stop.stackTrace.any { it.methodName == "parseColor" })
    }

    @Test
    fun locationCheckIsAnsweredButItsScanStopsAtTheHiddenPermissionNameEvenWhenGranted() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity, WifiViewModelFactory())[WifiViewModel::class.java]
        val network = NetworkStateManager.getInstance()
        network.connectInfo.value = null
        // its permission names are hidden: it asks for none, is answered granted and starts the network monitor and a scan
        model.checkPermissionAndScan(activity)
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (network.connectInfo.value != null) break
            Thread.sleep(20)
        }
        assertTrue(network.connectInfo.value != null)
        assertEquals(listOf<Any>(WifiState.TYPE_LOCATION_PERMISSION), model.scanResults.value)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        model.startScan()
        assertEquals(listOf<Any>(WifiState.TYPE_LOCATION_PERMISSION), model.scanResults.value)
    }

    @Test
    fun recycledConfirmDialogAsItsHostsOpenItStopsAtItsHiddenCountColour() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) {
            RecycledConfirmDialog().apply {
                updateItems(listOf(CacheEntry(1, "/sdcard/DCIM/a.jpg", 0, "image", 0)), "")
                setListener(DeleteCallback({}, {}))
                show(host.supportFragmentManager, "confirm")
            }
            host.supportFragmentManager.executePendingTransactions()
        }
        assertTrue(stop.stackTrace.any { it.className == RecycledConfirmDialog::class.java.name })
        assertEquals("parseColor", stop.stackTrace.first { it.className == "android.graphics.Color" }.methodName)
        // re-created by the system it gets no items back, and stops at the same colour rather than at its first item
        val again = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val restored = assertThrows(StringIndexOutOfBoundsException::class.java) {
            RecycledConfirmDialog().show(again.supportFragmentManager, "confirm")
            again.supportFragmentManager.executePendingTransactions()
        }
        assertEquals("parseColor", restored.stackTrace.first { it.className == "android.graphics.Color" }.methodName)
    }

    @Test
    fun popupIconViewStopsAtAuthManagersHiddenAddress() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // its session check loads AuthManager, whose base URL is a hidden string decoded inline over an empty array
        assertTrue(runCatching { IconImageView(host) }.exceptionOrNull() is LinkageError)
    }
}
