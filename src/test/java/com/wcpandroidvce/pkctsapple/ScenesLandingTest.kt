package com.wcpandroidvce.pkctsapple

import android.content.Intent
import com.wcpandroidvce.pkctsapple.host.themedHost
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.media.config.DataBundle
import app.scenes.adloading.LoadingViewModelFactory
import app.scenes.adloading.ScenesViewModel
import androidx.appcompat.app.AppCompatActivity
import app.junk.scan.JunkScanFragment
import app.manager.ui.AppManagerActivity
import app.scenes.landing.AppManagerModule
import app.scenes.landing.GarbageCleaningLanding
import app.scenes.landing.LandingPageStyle
import app.scenes.landing.SceneGuide
import app.scenes.ui.ScenesActivity
import app.wifiap.binding.SceneAnimFragment
import com.app.scenes.page.landing.clean.detail.CleanDetailFragment
import com.vellafen.peldenia.entity.ScenesLandingStyle
import com.vellafen.peldenia.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScenesLandingTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Scenes that other tests left in the shared manager would be read when a scene picks its recommendations. */
    @Before
    fun clearScenes() {
        ScenesManager.getInstance().scenes.clear()
        ScenesManager.getInstance().alternativeLanding = false
    }

    /** Runs the scenes container from [intent] and checks that it stops in [page]'s initView (its hidden colour). */
    private fun containerStopsIn(intent: Intent, page: Class<*>) {
        assertEquals(ScenesActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(ScenesActivity::class.java, intent).create()
        val error = assertThrows(RuntimeException::class.java) { controller.start().resume(); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(error.stackTrace.any { it.className == page.name && it.methodName == "initView" })
        assertTrue(page.isInstance(controller.get().supportFragmentManager.fragments.single()))
    }

    @Test
    fun garbageCleaningSceneRegistersAndOpensTheJunkScanPageWhichStopsAtItsHiddenColour() {
        val manager = ScenesManager.getInstance()
        manager.register(GarbageCleaningLanding())
        manager.openScene(app, 10)
        containerStopsIn(shadowOf(app).nextStartedActivity, JunkScanFragment::class.java)
    }

    @Test
    fun homeMenuNetworkSpeedItemOpensItsSceneInTheContainer() {
        ScenesManager.getInstance().register(LandingPageStyle())
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        ScenesManager.getInstance().onAdEvent(host, 4)
        containerStopsIn(shadowOf(host).nextStartedActivity, SceneAnimFragment::class.java)
    }

    @Test
    fun appManagerSceneOpensTheAppManagerPage() {
        val manager = ScenesManager.getInstance()
        manager.register(AppManagerModule())
        manager.openScene(app, 20)
        assertEquals(AppManagerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun sceneGuideStopsAtItsHiddenRouteAndRecordsItsStart() {
        val manager = ScenesManager.getInstance()
        manager.register(SceneGuide())
        manager.openScene(app, 28)
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertNotEquals(0L, manager.findScene(28)!!.config.lastStartTime)
    }

    @Test
    fun garbageCleaningAlternativeLandingShowsTheCleanDetailWithTheScanLine() {
        val manager = ScenesManager.getInstance()
        manager.register(GarbageCleaningLanding())
        manager.alternativeLanding = true
        val host = themedHost()
        val container = FrameLayout(host).apply { id = android.R.id.custom }
        host.setContentView(container)
        ViewModelProvider(host, LoadingViewModelFactory())[ScenesViewModel::class.java].bindSceneData(DataBundle(10, null, null, null, null))
        val scene = manager.findScene(10)!!
        scene.config.desc = "12.5MB"
        scene.showLanding(host, container, ScenesLandingStyle.CLEAN)
        shadowOf(Looper.getMainLooper()).idle()
        val page = host.supportFragmentManager.fragments.single() as CleanDetailFragment
        assertEquals("12.5MB", page.requireView().findViewById<TextView>(R.id.desc_view).text.toString())
    }
}
