package app.storage

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.data.model.impl.EncryptCheck
import app.network.model.WifiInfo2
import app.sync.overlay.GoldFlyAnimator
import app.sync.overlay.HotspotController
import android.animation.Animator
import app.tnc.callback.StrategyCallback
import app.tnc.strategy.NetErrorStrategy
import app.tnc.strategy.ResponseBody2
import app.tnc.strategy.TimerStrategy
import app.tnc.util.HotspotControllerImpl
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StrategyOverlayTest {

    private val fired = mutableListOf<Boolean>()
    private val callback = object : StrategyCallback {
        override fun onTrigger(focus: Boolean) {
            fired += focus
        }
    }

    @Test
    fun timerStrategyFiresWhenTheAppComesBackToTheFront() {
        val strategy = TimerStrategy(HotspotControllerImpl())
        strategy.callback = callback
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        activity.pause().stop()
        assertTrue(fired.isEmpty())
        activity.start()
        assertEquals(listOf(true), fired)
    }

    @Test
    fun netErrorStrategyPassesFocusOnlyOnceAndClearsItsCounts() {
        val strategy = NetErrorStrategy(HotspotControllerImpl())
        strategy.callback = callback
        strategy.errorCount = 2
        strategy.hostErrors["host"] = 2
        strategy.triggerTNC()
        strategy.triggerTNC()
        assertEquals(listOf(true, false), fired)
        assertEquals(0, strategy.errorCount)
        assertTrue(strategy.hostErrors.isEmpty())
    }

    @Test
    fun initializeStrategyFiresOnceOnTheMainThread() {
        ResponseBody2(HotspotControllerImpl()).callback = callback
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), fired)
    }

    @Test
    fun goldFlyViewsAreAddedAndRemovedWhenTheirAnimationEnds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        val source = View(activity)
        val target = View(activity)
        container.addView(source)
        container.addView(target)
        activity.setContentView(container)
        GoldFlyAnimator.startFlyAnimations(container, source, target, 0, null)
        GoldFlyAnimator.startFlyAnimations(container, source, null, 2, null)
        assertEquals(2, container.childCount)
        val events = mutableListOf<String>()
        GoldFlyAnimator.startFlyAnimations(container, source, target, 2, object : HotspotController.FlyProgressCallback {
            override fun onStart(animation: Animator) { events += "start" }
            override fun onEnd(animation: Animator) { events += "end" }
            override fun update(value: Float) { if (value == 1f) events += "1" }
        })
        assertEquals(4, container.childCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(2, container.childCount)
        // the caller's callback hears each flight start, reach its end value and end
        assertEquals(listOf("start", "1", "end"), events.distinct())
        assertEquals(6, events.size)
    }

    @Test
    fun openWifiFailsTheEncryptionCheck() {
        assertFalse(runBlocking { EncryptCheck(WifiInfo2("open", "b", -50, true, false, "[ESS]")).checkEncrypt() })
    }
}
