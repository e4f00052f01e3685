package app.ui

import androidx.fragment.app.FragmentActivity
import app.flow.fragment3.ClickStatusHandler
import app.flow.fragment3.UnlockRedPackFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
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
}
