package app.ui

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import ad.config.TaskRequest
import app.ui.fragment.factory.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UiWebFragmentTest {
    private val url = "market://details?id=x"

    private fun openWebTask(): List<Int> {
        val results = mutableListOf<Int>()
        val fragment = WebFragment().apply { model = TaskRequest(url) { results += it } }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return results
    }

    @Test
    fun webFragmentOpensItsTaskUrlAndRunsTheFollowUpTask() {
        assertEquals(listOf(1), openWebTask())
        assertEquals(Uri.parse(url), shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data)
    }

    @Test
    fun aUrlThatNoActivityOpensGivesTheFailedCode() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        assertEquals(listOf(3), openWebTask())
    }
}
