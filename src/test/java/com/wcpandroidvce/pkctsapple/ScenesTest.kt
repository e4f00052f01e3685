package com.wcpandroidvce.pkctsapple

import android.os.Looper
import com.wcpandroidvce.pkctsapple.host.themedHost
import androidx.lifecycle.ViewModelProvider
import app.torch.data.model.StatusEntry
import app.tools.scene.ToolsViewModel
import app.tools.scene.ToolsViewModelFactory
import com.vellafen.peldenia.ui.scenes.model.cooldown.CoolDownViewModel
import com.vellafen.peldenia.ui.scenes.model.cooldown.ViewModelFactory
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import app.media.config.DataBundle
import app.scenes.adloading.ScenesViewModel
import app.scenes.landing.CoolingScene
import app.scenes.landing.HortVideoCleanScenes
import app.scenes.landing.OneKeySpeedTasks
import app.scenes.landing.QQCacheCleanScenes
import app.scenes.landing.SingleSpeedScenes
import app.scenes.landing.WifiSavingScene
import com.vellafen.peldenia.ui.scenes.model.cooldown.CoolDownFragment
import app.scenes.ui.ScenesActivity
import app.wifiap.binding.SceneAnimFragment
import com.vellafen.peldenia.manager.scenes.ScenesManager
import org.robolectric.RuntimeEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScenesTest {


    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun coolDownTasksLowerTheTemperatureStepByStep() {
        val model = ViewModelProvider(themedHost(), ViewModelFactory())[CoolDownViewModel::class.java]
        idle()
        val start = model.progress.value!!
        assertTrue(start in 24..48)
        val seen = model.getTaskData().entries.map { task ->
            assertTrue(runBlocking { task.action() })
            idle()
            model.progress.value
        }
        assertEquals(listOf((start * 0.95f).toInt(), (start * 0.9f).toInt(), (start * 0.85f).toInt()), seen)
    }

    @Test
    fun toolsModelListsEightToolsWithTheirIcons() {
        val model = ViewModelProvider(themedHost(), ToolsViewModelFactory())[ToolsViewModel::class.java]
        idle()
        val entries = model.toolsLiveData.value!!.entries!!
        assertEquals(listOf(111, 211, 311, 411, 511, 611, 711, 811), entries.map { it.type })
        assertEquals(app.tools.R.drawable.cleanup_icon_tools_flashlight_open, entries[4].retryCount)
    }

    @Test
    fun unknownToolShowsTheFailureDialog() {
        val activity = themedHost()
        val model = ViewModelProvider(activity, ToolsViewModelFactory())[ToolsViewModel::class.java]
        model.onToolClick(activity, StatusEntry(999))
        assertTrue(ShadowAlertDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun toolsPageOpensFromItsRouteAndStopsAtTheHiddenCameraService() {
        val fragment = ARouter.getInstance().build("/cleanupx/fragment/tools").navigation() as Fragment
        val activity = themedHost()
        val error = assertThrows(NullPointerException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
        assertEquals("initView", error.stackTrace[0].methodName)
        assertNotNull(fragment.requireView().findViewById<RecyclerView>(app.main.scenes.R.id.rv_media_list))
    }

    private fun openScenes(type: Int): org.robolectric.android.controller.ActivityController<ScenesActivity> {
        val app = RuntimeEnvironment.getApplication()
        ScenesActivity.startActivity(app, DataBundle(type, null, null, null, null))
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(ScenesActivity::class.java, intent).create()
    }

    @Test
    fun scenesContainerShowsTheScenesAnimationAndStopsAtItsHiddenColour() {
        ScenesManager.getInstance().scenes[13] = WifiSavingScene()
        val controller = openScenes(13)
        val activity = controller.get()
        assertEquals(3, ScenesActivity.getScenesViewModel(activity).sceneLiveData.value!!.entries.size)
        val error = assertThrows(RuntimeException::class.java) { controller.start().resume(); idle() }
        assertTrue(error.stackTrace.any { it.className == SceneAnimFragment::class.java.name && it.methodName == "initView" })
        assertTrue(activity.supportFragmentManager.fragments.single() is SceneAnimFragment)
    }

    @Test
    fun coolingSceneOpensTheCoolDownPageAndStopsAtItsHiddenColour() {
        ScenesManager.getInstance().scenes[2] = CoolingScene()
        val controller = openScenes(2)
        val error = assertThrows(RuntimeException::class.java) { controller.start().resume(); idle() }
        assertTrue(error.stackTrace.any { it.className == CoolDownFragment::class.java.name && it.methodName == "initView" })
        assertTrue(controller.get().supportFragmentManager.fragments.single() is CoolDownFragment)
    }

    @Test
    fun aStartedSceneOpensItsLandingAndIsNotRecommendedForFiveMinutes() {
        val manager = ScenesManager.getInstance()
        manager.scenes.clear()
        val speed = SingleSpeedScenes()
        manager.register(speed)
        manager.register(QQCacheCleanScenes())
        assertEquals(listOf(26, 101), OneKeySpeedTasks().availableTypes())
        val app = RuntimeEnvironment.getApplication()
        speed.start(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ScenesActivity::class.java, intent).create().get()
        assertEquals(26, ScenesActivity.getScenesViewModel(activity).sceneData.type)
        assertEquals(listOf(101), OneKeySpeedTasks().availableTypes())
    }

    @Test
    fun shortVideoSceneOpensWithItsTasksAndItsLandingTip() {
        val scene = HortVideoCleanScenes()
        ScenesManager.getInstance().register(scene)
        val activity = openScenes(5).get()
        assertEquals(3, ScenesActivity.getScenesViewModel(activity).sceneLiveData.value!!.entries.size)
        assertTrue(scene.config.spannableText!!.any { it.isDigit() })
    }

    @Test
    fun unknownSceneClosesTheContainerAndEndsItsSteps() {
        val activity = openScenes(999).start().resume().get()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(true, ScenesActivity.getScenesViewModel(activity).stepsFinished.value)
    }

    @Test
    fun sceneTasksRunInOrderThenWaitForTheAd() {
        val model = ViewModelProvider(themedHost(), app.scenes.adloading.LoadingViewModelFactory())[ScenesViewModel::class.java]
        val tasks = WifiSavingScene().getDefaultFragment()
        val seen = ArrayList<Int>()
        model.runSceneTasks(tasks) { _, index, _ -> seen.add(index) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(tasks.entries.all { it.state == 3 })
        assertEquals(listOf(0, 1), seen)
        model.adLoadedLiveData.value = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(0, 1, 2), seen)
    }
}
