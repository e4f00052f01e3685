package com.wcpandroidvce.pkctsapple

import androidx.fragment.app.FragmentActivity
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import com.mc.cpyr.module_mirorio.view.widget.ScratchView
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Games: the scratch card's host shows the scratch view, which stops at its hidden mask colour when measured. */
@RunWith(RobolectricTestRunner::class)
class GamesScratchTest {

    @Test
    fun scratchHostStopsAtTheHiddenMaskColour() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val error = assertThrows(IllegalArgumentException::class.java) {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, MirorioFragment()).commitNow()
            host.window.decorView.measure(1080, 1920)
        }
        assertTrue(error.stackTrace.any { it.className == ScratchView::class.java.name && it.methodName == "onMeasure" })
    }

    @Test
    fun scratchViewInflatesFromALayout() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = android.view.LayoutInflater.from(host).createView(ScratchView::class.java.name, null, Robolectric.buildAttributeSet().build())
        assertTrue(view is ScratchView)
    }
}
