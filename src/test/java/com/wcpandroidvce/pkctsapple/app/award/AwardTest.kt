package com.wcpandroidvce.pkctsapple.app.award

import android.os.Looper
import com.wcpandroidvce.pkctsapple.host.themedHost
import app.ad.dialog.LotteryRedPacketSuccessDialog
import app.ad.dialog.PhraseWrongTipsDialog
import app.ad.dialog.RedPacketDialogFragment
import app.ads.cache.AppProxy
import app.award.player.AwardController
import app.award.player.ValueUpdater
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog
import com.mc.cpyr.lib_common.widgets.CountDownCloseView
import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AwardTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    private fun route(path: String) = ARouter.getInstance().build(path).navigation()

    private fun controller(): AwardController = AwardController.ensureInitialized().also { idle() }

    @Test
    fun balanceFallsBackToTheDefaultWhenItsConfigCannotBeFetched() {
        val award = controller()
        award.state.value = 0f
        award.state.loadValues(ValueUpdater(award))
        idle()
        assertEquals(8.88f, award.getCurrentValue(), 0f)
    }

    @Test
    fun addedAwardsStopAtTheUpperLimit() {
        val award = controller()
        award.valueHolder.value = 80f
        award.addValue(20f)
        idle()
        assertEquals(90f, award.getCurrentValue(), 0f)
        assertEquals(90f, award.state.value, 0f)
    }

    @Test
    fun awardIsDrawnFromTheBalanceBucketAndNeverPassesTheLimit() {
        val award = controller()
        award.state.value = 10f
        assertTrue(award.computeAward() in 0.4f..0.6f)
        award.state.value = 89.995f
        assertEquals(90f - 89.995f, award.computeAward(), 0f)
        award.state.value = 90f
        assertEquals(0f, award.computeAward(), 0f)
    }

    @Test
    fun redPacketAwardDialogOpensFromItsRouteAndStopsAtItsHiddenAmountColour() {
        controller().state.value = 0f
        val dialog = route("/libcommon/cornucopia/fm/red_packet_award/dialog") as RedPacketDialog
        val fragments = themedHost().supportFragmentManager
        val error = assertThrows(RuntimeException::class.java) {
            dialog.show(fragments, "red")
            idle()
        }
        assertTrue(error.stackTrace.any { it.className.endsWith("BalanceTextObserver") })
        assertTrue(error.stackTrace.any { it.methodName == "parseColor" })
    }

    @Test
    fun rewardDialogsStayClosedOnceTheBalanceReachesItsLimit() {
        val award = controller()
        award.state.value = award.state.maxValue
        val fragments = themedHost().supportFragmentManager
        (route("/libcommon/cornucopia/fm/red_packet_award/dialog") as RedPacketDialog).show(fragments, "red")
        idle()
        assertNull(fragments.findFragmentByTag("red"))
    }

    @Test
    fun withdrawDialogOpensFromItsRouteAndStopsAtItsHiddenTitleColour() {
        controller().state.value = 0f
        val dialog = route("/cornucopia/fmt/withdraw") as WithdrawCashDialog
        val fragments = themedHost().supportFragmentManager
        val error = assertThrows(RuntimeException::class.java) {
            dialog.show(fragments, "withdraw")
            idle()
        }
        assertTrue(error.stackTrace.any { it.methodName == "parseColor" })
    }

    @Test
    fun goldViewCreditsItsGoldThroughTheAwardBalance() {
        val award = controller()
        award.valueHolder.value = 10f
        val activity = themedHost()
        val view = MySelfGoldView(activity)
        activity.setContentView(view)
        view.setGoldNum(2.5f)
        idle()
        assertEquals(12.5f, award.getCurrentValue(), 0f)
    }

    @Test
    fun closeCountDownShowsTheCloseIconAfterItsThreeSeconds() {
        val view = CountDownCloseView(themedHost())
        assertFalse(view.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(view.isEnabled)
        assertEquals(android.view.View.VISIBLE, view.closeIcon.visibility)
    }

    @Test
    fun prizeRedPacketDialogCreditsItsAmountAndItsButtonClosesIt() {
        val award = controller()
        award.state.value = 0f
        award.valueHolder.value = 10f
        val fragments = themedHost().supportFragmentManager
        val dialog = LotteryRedPacketSuccessDialog.newInstance(2f)
        var result = 0
        dialog.showForResult(fragments, "prize").subscribe { result = it }
        idle()
        assertEquals(12f, award.getCurrentValue(), 0f)
        dialog.binding.actionButton.performClick()
        idle()
        assertEquals(-2, result)
        assertNull(fragments.findFragmentByTag("prize"))
    }

    @Test
    fun lotteryRedPacketAdButtonRunsTheRewardAdLoaderAndClosesWithItsResult() {
        controller().state.value = 0f
        val dialog = RedPacketDialogFragment.newInstance(10)
        var result = 0
        dialog.showForResult(themedHost().supportFragmentManager, "lottery").subscribe { result = it }
        idle()
        dialog.binding.adStatusView.performClick() // the app is in the foreground: the loader answers reward, then close
        idle()
        assertFalse(dialog.binding.adStatusView.isEnabled)
        assertEquals(-1, result)
    }

    @Test
    fun rewardAdLoaderStopsAtItsHiddenDialogTagWhenTheAppIsInTheBackground() {
        controller().state.value = 0f
        val dialog = RedPacketDialogFragment.newInstance(10)
        dialog.show(themedHost().supportFragmentManager, "lottery")
        idle()
        AppProxy.readyObservable.value = false
        val error = assertThrows(ArrayIndexOutOfBoundsException::class.java) { dialog.binding.adStatusView.performClick() }
        assertTrue(error.stackTrace.any { it.className == "app.ad.callback.AdLoader" && it.methodName == "loadAd" })
    }

    @Test
    fun phraseWrongTipsDialogShowsItsCloseAfterTheCountDownAndConfirmCloses() {
        controller().state.value = 0f
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val dialog = PhraseWrongTipsDialog.newInstance()
        var result = 0
        dialog.showForResult(themedHost().supportFragmentManager, "wrong").subscribe { result = it }
        idle()
        assertEquals(android.view.View.GONE, dialog.binding.closeView.visibility)
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        idle()
        RxJavaPlugins.reset()
        assertEquals(android.view.View.VISIBLE, dialog.binding.closeView.visibility)
        dialog.binding.confirmView.performClick()
        idle()
        assertEquals(-2, result)
    }
}
