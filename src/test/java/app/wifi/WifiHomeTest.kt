package app.wifi

import app.network.model.NetworkStateManager
import com.vellafen.peldenia.manager.network.ConnectInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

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
}
