package app.ui

import androidx.fragment.app.FragmentActivity
import app.flow.fragment3.ClickStatusHandler
import app.flow.fragment3.UnlockRedPackFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import com.tz.gg.zz.lock.v.popup.EasyPopup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiTest3 {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun unlockRedPackStopsAtTheHiddenTagOfItsFirstAdStatus() {
        // the first ad slot answers at once (no ad SDK); ClickStatusHandler then decodes its log tag over an empty array
        val stop = assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, UnlockRedPackFragment()).commitNow()
        }
        assertEquals(ClickStatusHandler::class.java.name, stop.stackTrace[0].className)
    }

    @Test
    fun popupShowsAtItsAnchorHandsOverItsViewAndReportsDismiss() {
        val anchor = android.view.View(activity)
        activity.setContentView(anchor)
        val ready = mutableListOf<android.view.View>()
        var dismissed = false
        val popup = EasyPopup().apply {
            context = activity
            layoutResId = android.R.layout.simple_list_item_1
            dismissListener = android.widget.PopupWindow.OnDismissListener { dismissed = true }
            contentViewListener = object : EasyPopup.ContentViewListener {
                override fun onContentViewReady(view: android.view.View, popup: EasyPopup) { ready += view }
            }
        }
        popup.showAtAnchor(anchor, 2, 0)
        assertTrue(popup.isShowing)
        assertEquals(listOf(popup.getContentView()), ready)
        popup.dismiss()
        assertTrue(dismissed)

        // without a layout (or context) there is nothing to show
        assertThrows(IllegalArgumentException::class.java) { EasyPopup().apply() }
    }
}
