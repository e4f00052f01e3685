package app.wifi

import android.os.Looper
import app.scenes.landing.WifiApScene
import app.scenes.ui.ScenesActivity
import com.vellafen.peldenia.manager.scenes.ScenesManager
import com.vellafen.peldenia.ui.scenes.model.ap.WifiApFragment
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WifiShareTest {

    @Test
    fun shareSceneRegistersAndOpensItsPageWhichStopsAtItsHiddenColour() {
        // its config reads no hidden colour, so the scene registers
        val scene = WifiApScene()
        ScenesManager.getInstance().scenes.clear() // scenes other tests put in place (their configs stop at hidden colours)
        ScenesManager.getInstance().register(scene)
        assertSame(scene, ScenesManager.getInstance().findScene(15))
        // opened by its type, it starts the scenes container, which shows the share page; the page stops in initView at its hidden colour
        val app = RuntimeEnvironment.getApplication()
        ScenesManager.getInstance().openScene(app, 15)
        val controller = Robolectric.buildActivity(ScenesActivity::class.java, shadowOf(app).nextStartedActivity).create()
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) { controller.start().resume(); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(stop.stackTrace.any { it.className == WifiApFragment::class.java.name && it.methodName == "initView" })
        assertTrue(controller.get().supportFragmentManager.fragments.single() is WifiApFragment)
    }
}
