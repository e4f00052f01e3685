package app.wifi

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.base.core.data.ApResult
import app.hotspot.control.ExtraHeaders
import app.scenes.data.wifi.WifiApState
import app.wifi.ap.permission.WifiApHeaderFragment
import app.wifi.ap.permission.WifiApViewModel
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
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

    @Test
    fun hotspotHeaderWithoutPasswordOpensTheSettings() {
        // as WifiApScene.showStyle shows it; the settings' class names are hidden strings, so the first launcher's
        // empty component is what starts
        ViewModelProvider(activity)[WifiApViewModel::class.java].adResult.value =
            ApResult(WifiApState.Info("ap", null))
        val header = WifiApHeaderFragment()
        fm.beginTransaction().add(android.R.id.content, header).commitNow()
        val binding = header.binding as app.scenes.databinding.ScenesLayoutHeaderApBinding
        assertEquals(false, binding.showSubtitle)
        binding.subtitleView.performClick()
        assertNotNull(shadowOf(activity).nextStartedActivity)
    }
}
