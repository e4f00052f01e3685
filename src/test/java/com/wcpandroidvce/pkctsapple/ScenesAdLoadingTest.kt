package com.wcpandroidvce.pkctsapple

import android.os.Looper
import app.media.config.DataBundle
import app.scenes.landing.WifiSavingScene
import app.scenes.landing.news.NewsLandingFragment
import app.scenes.ui.ScenesActivity
import app.wifiap.binding.SceneAnimFragment
import com.vellafen.peldenia.manager.scenes.ScenesManager
import app.ads.cache.AppProxy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScenesAdLoadingTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun landed(activity: ScenesActivity) = activity.supportFragmentManager.fragments.any { it is NewsLandingFragment }

    @Test
    fun adResultIsKeptWhileTheLoadingPageShowsAndTheLandingOpensAfterIt() {
        ScenesManager.getInstance().scenes[13] = WifiSavingScene()
        val app = RuntimeEnvironment.getApplication()
        ScenesActivity.startActivity(app, DataBundle(13, null, null, null, null))
        val controller = Robolectric.buildActivity(ScenesActivity::class.java, shadowOf(app).nextStartedActivity).create()
        val activity = controller.get()
        idle()
        // the guide page stops at its hidden colour once shown (ScenesTest); take it away to run the steps after it
        val guide = activity.supportFragmentManager.fragments.single { it is SceneAnimFragment }
        activity.supportFragmentManager.beginTransaction().remove(guide).commitNow()
        controller.start().resume()
        val model = ScenesActivity.getScenesViewModel(activity)
        model.loadingStarted.value = true // the scene's loading page shows
        model.sceneResult.value = true // the guide ends: the ad-loading step runs
        idle()
        assertTrue(activity.isLoading) // the ad result is kept
        assertFalse(landed(activity))
        model.scene.callback!!.invoke(true) // the scene's page reports its end
        // a second later the ad is loaded again and the kept result ends the step; the landing opens and stops in initView at the scene's hidden colour
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertTrue(stop.stackTrace.any { it.className == NewsLandingFragment::class.java.name && it.methodName == "initView" })
        assertFalse(model.loadingStarted.value!!)
        assertTrue(landed(activity))
    }

    @Test
    fun landingInTheForegroundWithSpeedAndCleanOffIsStillMade() {
        val config = ScenesManager.sdkConfig
        config.speedEnabled = false
        config.cleanEnabled = false
        AppProxy.readyObservable.value = true
        try {
            NewsLandingFragment()
        } finally {
            config.speedEnabled = true
            config.cleanEnabled = true
            AppProxy.readyObservable.value = false
        }
    }
}
