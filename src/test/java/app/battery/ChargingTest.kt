package app.battery

import androidx.fragment.app.FragmentActivity
import app.lockscreen.news.ChargingFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChargingTest {
    @Test(expected = ExceptionInInitializerError::class)
    fun chargingScreenStopsAtItsHiddenLabel() {
        // opened by class name as the start command does: its companion label is a hidden string decoded over an empty array
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ChargingFragment::class.java, null).commitNow()
    }
}
