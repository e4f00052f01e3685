package app.scenes

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.scenes.landing.AppStartup
import com.vellafen.peldenia.entity.ScenesLandingStyle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartupSceneTest {

    // The start-up scene's landing runs its callback and closes the activity that shows it.
    @Test
    fun landingRunsTheCallbackAndClosesTheActivity() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var ran = false
        AppStartup { ran = true }.showLanding(activity, FrameLayout(activity), ScenesLandingStyle.values().first())
        assertTrue(ran)
        assertTrue(activity.isFinishing)
    }
}
