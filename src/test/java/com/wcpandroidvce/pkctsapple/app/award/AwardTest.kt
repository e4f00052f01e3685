package com.wcpandroidvce.pkctsapple.app.award

import android.os.Looper
import app.award.player.AwardController
import app.award.player.ValueUpdater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AwardTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
}
