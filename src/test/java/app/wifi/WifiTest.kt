package app.wifi

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.hotspot.control.ExtraHeaders
import app.wifi.dialog.TwoButtonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WifiTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fm = activity.supportFragmentManager

    @Test
    fun hotspotStopsAtTheHiddenWifiServiceName() {
        // the Wi-Fi service name is a hidden string: no WifiManager answers it, so no hotspot starts
        val controller = ExtraHeaders.hotspotController()
        controller.prepareHotspot(ExtraHeaders.HotspotConfig("ap", "12345678"))
        assertEquals(0, ExtraHeaders.tetheringState())
        controller.stopHotspot()
    }

    @Test
    fun twoButtonDialogShowsTheDividerOnlyWithBothButtons() {
        var clicked = 0
        val both = TwoButtonDialog().setMessage("m").setSecondaryButton("ok", View.OnClickListener { clicked++ })
        both.setPrimaryButton(View.OnClickListener { })
        both.show(fm, null)
        fm.executePendingTransactions()
        assertEquals(View.VISIBLE, both.binding.layoutButtons.divider.visibility)
        assertEquals("m", both.binding.tvMessage.text.toString())
        both.binding.layoutButtons.btnSecondary.performClick()
        assertEquals(1, clicked)

        val one = TwoButtonDialog().setSecondaryButton("ok", View.OnClickListener { })
        one.show(fm, null)
        fm.executePendingTransactions()
        assertEquals(View.GONE, one.binding.layoutButtons.divider.visibility)
        assertTrue(one.isAdded)
    }
}
