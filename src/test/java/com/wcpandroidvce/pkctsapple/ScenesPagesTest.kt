package com.wcpandroidvce.pkctsapple

import android.view.View
import com.wcpandroidvce.pkctsapple.host.themedHost
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.media.config.DataBundle
import app.scenes.adloading.LoadingViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.scenes.landing.SingleSpeedScenes
import app.scenes.landing.UninstallCleanScenes
import app.scenes.landing.content.ReportFragment
import app.scenes.ui.ScenesActivity
import com.vellafen.peldenia.manager.scenes.ScenesManager
import envelope.header.ReportHeaderFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScenesPagesTest {

    /** A host holding the scenes container's model, bound to [speed]'s launch as ScenesActivity binds it. */
    private fun hostOf(speed: SingleSpeedScenes): AppCompatActivity {
        val activity = themedHost()
        ViewModelProvider(activity, LoadingViewModelFactory())[ScenesViewModel::class.java]
            .bindSceneData(DataBundle(26, speed.pickRecommendTypes(), null, null, null))
        return activity
    }

    private fun twoScenes(): SingleSpeedScenes {
        val manager = ScenesManager.getInstance()
        manager.scenes.clear()
        manager.mode = ScenesManager.Mode.NORMAL
        val speed = SingleSpeedScenes()
        manager.register(speed)
        manager.register(UninstallCleanScenes())
        return speed
    }

    @Test
    fun reportPageOpensTheRecommendedScene() {
        val activity = hostOf(twoScenes())
        val page = ReportFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.requireView().findViewById<View>(R.id.report_text).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val opened = Robolectric.buildActivity(ScenesActivity::class.java, next).create().get()
        assertEquals(8, ScenesActivity.getScenesViewModel(opened).sceneData.type)
    }

    @Test
    fun reportHeaderRecommendsNoSceneInSimpleMode() {
        val speed = twoScenes()
        ScenesManager.getInstance().mode = ScenesManager.Mode.SIMPLE
        try {
            val activity = hostOf(speed)
            val page = ReportHeaderFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.container_view).visibility)
        } finally {
            ScenesManager.getInstance().mode = ScenesManager.Mode.NORMAL
        }
    }

    @Test
    fun uninstallCleanSceneRegistersAndOpensWithItsThreeTasks() {
        ScenesManager.getInstance().register(UninstallCleanScenes())
        val app = RuntimeEnvironment.getApplication()
        ScenesManager.getInstance().openScene(app, 8)
        val activity = Robolectric.buildActivity(ScenesActivity::class.java, shadowOf(app).nextStartedActivity).create().get()
        assertEquals(3, ScenesActivity.getScenesViewModel(activity).sceneLiveData.value!!.entries.size)
    }
}
