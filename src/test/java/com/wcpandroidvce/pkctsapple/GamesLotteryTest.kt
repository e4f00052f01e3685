package com.wcpandroidvce.pkctsapple

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_common.dialog.GoldRewardDialogFragment
import com.mc.cpyr.lib_common.dialog.GoldVideoDialogFragment
import com.mc.cpyr.lib_common.dialog.LotteryCountDialogFragment
import com.mc.cpyr.lib_common.dialog.PrizeDialogFragment
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Games: the lottery wheel opened from /lottery/dial. */
@RunWith(RobolectricTestRunner::class)
class GamesLotteryTest {

    private fun open(): LotteryFragment {
        val fragment = ARouter.getInstance().build("/lottery/dial").navigation() as LotteryFragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun spinUsesADrawLandsOnAPrizeAndShowsItsDialog() {
        val fragment = open()
        val model = fragment.getLotteryViewModel()
        val before = model.residueCount.value!!
        fragment.viewBinding.lotteryContent.ivStart.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(before - 1, model.residueCount.value)
        val dialog = fragment.parentFragmentManager.fragments.filterIsInstance<PrizeDialogFragment>().single()
        val expected = mapOf(60 to GoldVideoDialogFragment::class, 15 to LotteryCountDialogFragment::class, 25 to GoldRewardDialogFragment::class)
        assertEquals(expected[model.prizeResult.value!!.weight], dialog::class)
    }

    @Test
    fun drawIsRefusedWhenNoChancesAreLeft() {
        val fragment = open()
        val model = fragment.getLotteryViewModel()
        model.residueCount.value = 0
        fragment.viewBinding.lotteryContent.ivStart.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, model.residueCount.value)
        assertNull(model.prizeResult.value)
        assertNotNull(model.messageEvent.value)
    }
}
