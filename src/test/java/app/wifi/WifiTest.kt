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
import app.wifi.dialog.WifiDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.network.model.WifiInfo2
import app.wifi.launcher.PostcardParamsInitializer
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.wcpandroidvce.pkctsapple.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.robolectric.shadows.ShadowLooper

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
    fun twoButtonDialogShowsTheDividerOnlyWithBothButtonsAndClosesOnAClick() {
        var clicked = 0
        val both = TwoButtonDialog().setMessage("m").setSecondaryButton("ok", View.OnClickListener { clicked++ })
        both.setPrimaryButton(View.OnClickListener { })
        both.show(fm, null)
        fm.executePendingTransactions()
        assertEquals(View.VISIBLE, both.binding.layoutButtons.divider.visibility)
        assertEquals("m", both.binding.tvMessage.text.toString())
        both.binding.layoutButtons.btnSecondary.performClick()
        assertEquals(1, clicked)
        fm.executePendingTransactions()
        assertFalse(both.isAdded)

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

    // Wi-Fi list, detail and dialogs: their screens are reached by route
    private val home = WifiInfo2("home", "00:00:00:00:00:02", -50, false, false, "[WPA2-PSK-CCMP][ESS]")

    private fun route(path: String): Postcard = ARouter.getInstance().build(path)

    private fun open(card: Postcard): Fragment {
        val fragment = card.navigation() as Fragment
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment
    }

    private fun dialogWith(id: Int) =
        fm.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.view?.findViewById<android.view.View>(id) != null }

    @Test
    fun wifiListStopsAtItsHiddenAdKeyBeforeItsFirstScan() {
        // initData decodes its ad key in place from bytes the code hides: there are none to decode
        val list = route("/wifi/fragment/wifi_list")
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { open(list) }
    }

    @Test
    fun wifiDetailListsTheNetworkAndItsConnectAsksThePassword() {
        val detail = open(route("/wifi/fragment/detail").also(PostcardParamsInitializer(home)))
        // name, signal and security: the connection rows come only for the connected network
        assertEquals(3, detail.requireView().findViewById<RecyclerView>(R.id.rv_wifi_detail).adapter!!.itemCount)
        detail.requireView().findViewById<TextView>(R.id.btn_connect).performClick()
        fm.executePendingTransactions()
        val password = dialogWith(R.id.password_input)!!.requireView()
        val input = password.findViewById<EditText>(R.id.password_input)
        val submit = password.findViewById<TextView>(R.id.submit_button)

        input.setText("1234567")
        assertFalse(submit.isEnabled)
        input.setText("12345678")
        assertTrue(submit.isEnabled)
        password.findViewById<android.view.View>(R.id.password_toggle).performClick()
        assertTrue(input.transformationMethod is HideReturnsTransformationMethod)
        Thread.sleep(1000) // clicks on one view pass once per 500 ms (Rx's timer thread may lag on a busy machine)
        password.findViewById<android.view.View>(R.id.password_toggle).performClick()
        assertTrue(input.transformationMethod is PasswordTransformationMethod)

        // the connecting dialog reads its network under a hidden key that its password (under another hidden key)
        // overwrote: it closes at once, before any progress
        submit.performClick()
        fm.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        assertEquals(null, dialogWith(R.id.progress))
        assertNotNull(dialogWith(R.id.password_input))
    }

    @Test
    fun wifiMenuOffersMoreForTheConnectedNetwork() {
        // the menu's network is put and read back under hidden keys, which read as one name
        fun menuSize(connected: Boolean): Int {
            val menu = WifiDialogFragment.newInstance(WifiInfo2("home", "00:00:00:00:00:02", -50, connected, false, "[ESS]"))
            menu.show(fm, null)
            fm.executePendingTransactions()
            return menu.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount
        }
        assertEquals(6, menuSize(true))
        assertEquals(3, menuSize(false))
    }
}
