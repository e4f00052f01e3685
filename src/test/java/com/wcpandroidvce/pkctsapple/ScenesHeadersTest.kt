package com.wcpandroidvce.pkctsapple

import android.os.Handler
import com.wcpandroidvce.pkctsapple.host.themedHost
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.media.config.DataBundle
import app.scenes.adloading.LoadingViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.scenes.landing.GarbageCleaningLanding
import app.scenes.landing.SingleSpeedScenes
import app.scenes.landing.UninstallCleanScenes
import app.scenes.landing.content.OneKeyCleanFragment
import app.scenes.presenter.WifiHeaderFragment
import app.scenes.ui.ScenesActivity
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.vellafen.peldenia.entity.ScenesLandingStyle
import com.vellafen.peldenia.manager.scenes.ScenesManager
import envelope.header.DefaultHeaderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.FileNotFoundException
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class ScenesHeadersTest {


    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // nothing in the first commit opens it: by class name, in a host holding the container's model
    @Test
    fun defaultHeaderShowsTheScenesDescription() {
        val manager = ScenesManager.getInstance()
        manager.scenes.clear()
        manager.register(SingleSpeedScenes())
        manager.findScene(26)!!.config.desc = "3 apps"
        val activity = themedHost()
        ViewModelProvider(activity, LoadingViewModelFactory())[ScenesViewModel::class.java].bindSceneData(DataBundle(26, null, null, null, null))
        val page = DefaultHeaderFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertEquals("3 apps", page.requireView().findViewById<TextView>(R.id.tv_content).text.toString())
    }

    // its host (the Wi-Fi home) stops before it shows (WifiHomeJoinTest): by class name
    @Test
    fun wifiHeaderListsTheToolsWithTheirIcons() {
        val page = WifiHeaderFragment()
        themedHost().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(8, list.adapter!!.itemCount)
        val icon = list.getChildAt(4).findViewById<ImageView>(R.id.icon).drawable
        assertEquals(app.tools.R.drawable.cleanup_icon_tools_flashlight_open, shadowOf(icon).createdFromResId)
    }

    @Test
    fun oneKeyCleanHeaderShowsItsNextSceneThenStopsAtItsHiddenLottieAsset() {
        val manager = ScenesManager.getInstance()
        manager.scenes.clear()
        manager.register(GarbageCleaningLanding())
        manager.register(UninstallCleanScenes())
        manager.alternativeLanding = true
        val executor = LottieTask.EXECUTOR
        // Lottie loads assets off the main thread; here the load lands on the main looper after the page's initView, as it would
        LottieTask.EXECUTOR = Executor { Handler(Looper.getMainLooper()).post(it) }
        try {
            val activity = themedHost()
            LottieCompositionFactory.clearCache(activity) // a failed load kept from an earlier test would fail at once
            val container = FrameLayout(activity).apply { id = android.R.id.custom }
            activity.setContentView(container)
            val scene = manager.findScene(10)!!
            ViewModelProvider(activity, LoadingViewModelFactory())[ScenesViewModel::class.java]
                .bindSceneData(DataBundle(10, scene.pickRecommendTypes(), null, null, null))
            scene.showStyle(activity, container, ScenesLandingStyle.CLEAN)
            val stop = assertThrows(IllegalStateException::class.java) { idle() }
            assertTrue(generateSequence<Throwable>(stop) { it.cause }.any { it is FileNotFoundException })
            val page = activity.supportFragmentManager.fragments.single() as OneKeyCleanFragment
            page.requireView().findViewById<View>(R.id.action_button).performClick()
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(8, ScenesActivity.getScenesViewModel(Robolectric.buildActivity(ScenesActivity::class.java, next).create().get()).sceneData.type)
        } finally {
            LottieTask.EXECUTOR = executor
            manager.alternativeLanding = false
        }
    }
}
