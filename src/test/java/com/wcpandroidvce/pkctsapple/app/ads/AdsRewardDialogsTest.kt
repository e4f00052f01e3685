package com.wcpandroidvce.pkctsapple.app.ads

import android.os.Looper
import com.wcpandroidvce.pkctsapple.host.themedHost
import app.ad.dialog.AwardDialogFragment
import app.ad.dialog.GiftBigDialogFragment
import app.award.player.AwardController
import app.ad.dialog.BaseBindingDialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.airbnb.lottie.LottieTask
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsRewardDialogsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    @Test
    fun awardDialogCreditsItsAwardOnOpenAndStopsAtItsHiddenLottieAssetOnceLaidOut() {
        val award = AwardController.ensureInitialized().also { idle() }
        award.state.value = 0f
        award.valueHolder.value = 10f
        val executor = LottieTask.EXECUTOR
        LottieTask.EXECUTOR = Executor { it.run() }
        try {
            val error = assertThrows(IllegalStateException::class.java) {
                AwardDialogFragment.newInstance(2f).show(themedHost().supportFragmentManager, "award")
                idle()
            }
            assertTrue(error.stackTrace.any { it.className == "app.sync.overlay.LottieParams\$Companion" })
        } finally {
            LottieTask.EXECUTOR = executor
        }
        assertTrue(award.getCurrentValue() > 10f) // credited on open, before the stop
    }

    @Test
    fun giftBigDialogCloseAnswersMinusTwoAndItsConfirmButtonStopsAtTheHiddenLottieAsset() {
        AwardController.ensureInitialized().also { idle() }.state.value = 0f
        val closed = GiftBigDialogFragment()
        closed.showNow(themedHost().supportFragmentManager, "gift")
        closed.binding.closeButton.performClick()
        idle()
        assertEquals(-2, closed.resultCode)
        assertTrue(!closed.isAdded)
        val executor = LottieTask.EXECUTOR
        LottieTask.EXECUTOR = Executor { it.run() }
        try {
            val error = assertThrows(IllegalStateException::class.java) {
                GiftBigDialogFragment().show(themedHost().supportFragmentManager, "gift")
                idle()
            }
            assertTrue(error.stackTrace.any { it.className == "app.sync.overlay.LottieParams\$Companion" })
        } finally {
            LottieTask.EXECUTOR = executor
        }
    }

    private fun openStopsAtHiddenColour(path: String, dialogClass: String) {
        AwardController.ensureInitialized().also { idle() }.state.value = 0f
        val dialog = ARouter.getInstance().build(path).navigation() as BaseBindingDialogFragment<*>
        val error = assertThrows(RuntimeException::class.java) {
            dialog.show(themedHost().supportFragmentManager, "dialog")
            idle()
        }
        assertTrue(error.stackTrace.any { it.className == dialogClass } && error.stackTrace.any { it.methodName == "parseColor" })
    }

    @Test
    fun moneyTaskDialogOpensFromItsRouteAndStopsAtItsHiddenMoneyColourBeforeItsAdButton() =
        openStopsAtHiddenColour("/libcommon/cornucopia/fm/video/dialog", "com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog")

    @Test
    fun awardDialogRouteOpensAndStopsAtItsHiddenAmountColourBeforeItsAdButton() =
        openStopsAtHiddenColour("/libcommon/cornucopia/fm/award", "com.mc.cpyr.lib_common.dialog.vest.AwardDialog")
}
