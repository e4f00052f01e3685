package app.wifi

import android.os.Looper
import app.media.config.DataBundle
import app.network.model.NetworkStateManager
import app.networktest.taskdata.NetworkTestFragment
import app.scenes.landing.TaskData
import app.scenes.ui.ScenesActivity
import com.vellafen.peldenia.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WifiScenesTest {

    @Test
    fun networkTestSceneStopsAtItsHiddenColours() {
        val scene = TaskData()
        // registering reads the scene's config, whose highlight colour is a hidden string
        val error = assertThrows(StringIndexOutOfBoundsException::class.java) { ScenesManager.getInstance().register(scene) }
        assertEquals("createConfig", error.stackTrace.first { it.className == TaskData::class.java.name }.methodName)
        // put in place by its type, the container opens its speed-test page, which stops in initView at its hidden colour
        ScenesManager.getInstance().scenes[12] = scene
        val before = NetworkStateManager.getInstance().connectInfo.value
        val app = RuntimeEnvironment.getApplication()
        ScenesActivity.startActivity(app, DataBundle(12, null, null, null, null))
        val controller = Robolectric.buildActivity(ScenesActivity::class.java, shadowOf(app).nextStartedActivity).create()
        val stop = assertThrows(RuntimeException::class.java) { controller.start().resume(); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(stop.stackTrace.any { it.className == NetworkTestFragment::class.java.name && it.methodName == "initView" })
        assertTrue(controller.get().supportFragmentManager.fragments.single() is NetworkTestFragment)
        // let the page's network refresh deliver, so that no posted value stays pending for later tests
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (NetworkStateManager.getInstance().connectInfo.value !== before) break
            Thread.sleep(20)
        }
    }
}
