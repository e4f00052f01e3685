package app.wifi

import app.network.model.NetworkStateManager
import com.vellafen.peldenia.manager.network.ConnectInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.media.model.ResultCallback
import app.scenes.landing.WifiScenes
import org.robolectric.Robolectric
import scenes.signalboost.SignalBoostFragment

@RunWith(RobolectricTestRunner::class)
class WifiHomeTest {

    @Test
    fun homeHeaderConnectInfoStopsAtTheHiddenConnectivityServiceName() {
        // the Wi-Fi home's header shows NetworkStateManager.connectInfo; TaskData asks the connectivity service by a
        // hidden name, so no manager answers and the connection reads as not connected
        val manager = NetworkStateManager.getInstance()
        manager.refresh()
        var info: ConnectInfo? = null
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            info = manager.connectInfo.value
            if (info != null) break
            Thread.sleep(20)
        }
        assertEquals(ConnectInfo.NetworkType.NOT_CONNECTED, info!!.networkType)
    }

    @Test
    fun signalBoostOpensFromWifiScenesAndStopsAtItsHiddenTipColour() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = activity.findViewById<ViewGroup>(android.R.id.content)
        // the page's tip colour is a hidden string: Color.parseColor gets an empty one, so the boost never starts
        val error = assertThrows(StringIndexOutOfBoundsException::class.java) {
            WifiScenes().showGuide(activity, container, ResultCallback { })
            activity.supportFragmentManager.executePendingTransactions()
            ShadowLooper.idleMainLooper()
        }
        assertEquals("initView", error.stackTrace.first { it.className == SignalBoostFragment::class.java.name }.methodName)
        assertEquals(true, activity.supportFragmentManager.fragments.any { it is SignalBoostFragment })
    }
}
