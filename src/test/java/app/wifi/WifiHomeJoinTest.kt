package app.wifi

import android.os.Environment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.scenes.landing.PhoneSpeedScenes
import app.scenes.presenter.ScenesPresenter
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.peldenia.manager.scenes.ScenesManager
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class WifiHomeJoinTest {

    @Test
    fun homeOpensByRouteAndStopsWhenItsPresenterRegistersThePhoneSpeedSceneAtItsHiddenColour() {
        ScenesManager.getInstance().scenes.clear()
        // the phone speed scene reads the storage use on creation; the host's storage is given through Robolectric
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 40, 40)
        val home = ARouter.getInstance().build("/d_wi/fragment/home").navigation() as Fragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the home makes its view model (ScenesPresenter) in initObserver; its first register stops at the hidden title colour
        val error = assertThrows(RuntimeException::class.java) {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        }
        val trace = error.stackTrace.map { it.className to it.methodName }
        assertTrue(trace.contains(PhoneSpeedScenes::class.java.name to "phoneSpeedTitle"))
        assertTrue(trace.contains(ScenesPresenter::class.java.name to "<init>"))
        assertTrue(trace.contains(home.javaClass.name to "initObserver"))
    }
}
