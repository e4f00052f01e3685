package app.wifi

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.media.config.DataBundle
import app.networkcheck.NetworkCheckFragment
import app.networkcheck.NetworkCheckHeaderFragment
import app.networkcheck.scanWifiDevice
import app.permission.request.RouteNavigator
import app.scenes.landing.WifiSceneLanding
import app.scenes.ui.ScenesActivity
import com.vellafen.peldenia.entity.ScenesLandingStyle
import com.vellafen.peldenia.manager.scenes.ScenesManager
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import kotlinx.coroutines.runBlocking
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

@RunWith(RobolectricTestRunner::class)
class NetworkCheckTest {

    @Test
    fun networkCheckSceneOpensItsPageWhichStopsAtItsHiddenTitleColour() {
        val scene = WifiSceneLanding()
        // registering reads the scene's config, whose highlight colour is a hidden string
        val error = assertThrows(StringIndexOutOfBoundsException::class.java) { ScenesManager.getInstance().register(scene) }
        assertEquals("createConfig", error.stackTrace.first { it.className == WifiSceneLanding::class.java.name }.methodName)
        // put in place by its type, the container opens the network check page; it stops in initView at its hidden
        // title colour, before its steps start
        ScenesManager.getInstance().scenes[14] = scene
        val app = RuntimeEnvironment.getApplication()
        ScenesActivity.startActivity(app, DataBundle(14, null, null, null, null))
        val controller = Robolectric.buildActivity(ScenesActivity::class.java, shadowOf(app).nextStartedActivity).create()
        val stop = assertThrows(RuntimeException::class.java) { controller.start().resume(); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(stop.stackTrace.any { it.className == NetworkCheckFragment::class.java.name && it.methodName == "initView" })
        val page = controller.get().supportFragmentManager.fragments.single() as NetworkCheckFragment
        // its check model found no Wi-Fi connection (the connectivity service's name is hidden), so the scan reports false
        assertEquals(1, page.networkModel.connectInfo.value!!.code)
        var scanned: Boolean? = null
        runBlocking { page.networkModel.scanWifiDevice { scanned = it } }
        assertEquals(false, scanned)
    }

    @Test
    fun networkCheckHeaderActionStopsAtItsHiddenRoute() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = activity.findViewById<ViewGroup>(android.R.id.content)
        WifiSceneLanding().showStyle(activity, container, ScenesLandingStyle.SPEED)
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        val header = activity.supportFragmentManager.fragments.single() as NetworkCheckHeaderFragment
        // the click goes through an Rx stream, which hands the route's failure to RxJavaPlugins
        var stop: Throwable? = null
        RxJavaPlugins.setErrorHandler { stop = it }
        try {
            header.mBinding.actionText.performClick()
        } finally {
            RxJavaPlugins.reset()
        }
        assertTrue(generateSequence(stop) { it.cause }.any { e -> e.stackTrace.any { it.className == RouteNavigator::class.java.name } })
    }
}
