package com.wcpandroidvce.pkctsapple

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.ad.dialog.LotteryRedPacketSuccessDialog
import app.award.player.AwardController
import com.alibaba.android.arouter.launcher.ARouter
import com.basic.core.utils.WeightRandom
import com.mc.cpyr.lib_common.dialog.CoinVideoDialogFragment
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.dialog.GoldRewardDialogFragment
import com.mc.cpyr.lib_common.dialog.GoldVideoDialogFragment
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Games: the close points of the lottery wheel's and the scratch card's prize dialogs. */
@RunWith(RobolectricTestRunner::class)
class GamesPointsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun lotteryPrizeDialog(weight: Int): LotteryFragment {
        val fragment = ARouter.getInstance().build("/lottery/dial").navigation() as LotteryFragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.getLotteryViewModel().prizeResult.value = WeightRandom.Item(IntRange(0, 1)).apply { this.weight = weight }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return fragment
    }

    private fun press(dialog: DialogFragment, button: Int) {
        dialog.requireView().findViewById<View>(button).performClick()
        idle()
    }

    /** The scratch host is not laid out: its scratch view stops when measured (hidden mask colour). */
    private fun scratchCard(type: GameAwardType): MirorioFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val fragment = MirorioFragment()
        controller.create().start().resume().get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        fragment.awardType = type
        fragment.binding.scratchPanel.scratchButton.performClick()
        idle()
        return fragment
    }

    @Test
    fun lotteryRefreshFliesTheCoinWhenTheGoldVideoDialogCloses() {
        val fragment = lotteryPrizeDialog(60)
        press(fragment.parentFragmentManager.fragments.filterIsInstance<GoldVideoDialogFragment>().single(), R.id.prize_ok_btn)
        assertEquals(View.VISIBLE, fragment.viewBinding.ivGold.visibility)
    }

    @Test
    fun lotteryReloadFliesTheCoinWhenTheGoldRewardDialogIsClosed() {
        val fragment = lotteryPrizeDialog(25)
        press(fragment.parentFragmentManager.fragments.filterIsInstance<GoldRewardDialogFragment>().single(), R.id.prize_close_btn)
        assertEquals(View.VISIBLE, fragment.viewBinding.ivGold.visibility)
    }

    @Test
    fun scratchRestartDealsANewCardWhenTheGoldDialogCloses() {
        val fragment = scratchCard(GameAwardType.GOLD)
        val card = fragment.binding.scratchPanel.panelLayout.getChildAt(0)
        press(fragment.parentFragmentManager.fragments.filterIsInstance<GoldRewardDialogFragment>().single(), R.id.prize_ok_btn)
        assertEquals(1, fragment.binding.scratchPanel.panelLayout.childCount)
        assertNotSame(card, fragment.binding.scratchPanel.panelLayout.getChildAt(0))
    }

    @Test
    fun scratchRedPacketPrizeDialogOpensTheRedPacketDialogWhoseButtonDealsANewCard() {
        AwardController.ensureInitialized().state.value = 0f
        val fragment = scratchCard(GameAwardType.REDPACKET)
        val card = fragment.binding.scratchPanel.panelLayout.getChildAt(0)
        press(fragment.parentFragmentManager.fragments.filterIsInstance<CoinVideoDialogFragment>().single(), R.id.prize_ok_btn)
        val packet = fragment.parentFragmentManager.fragments.filterIsInstance<LotteryRedPacketSuccessDialog>().single()
        assertSame(card, fragment.binding.scratchPanel.panelLayout.getChildAt(0))
        packet.binding.actionButton.performClick()
        idle()
        assertNotSame(card, fragment.binding.scratchPanel.panelLayout.getChildAt(0))
    }
}
