package app.ui

import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ad.flow2.AuthViewModel
import app.db.dao2.AppShortcut
import app.db.dao2.Token
import app.news.popup.SearchPlugin
import app.ui.listener.PreInstallFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiAuthScreensTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun open(name: String): Fragment {
        val fragment = Class.forName(name).getDeclaredConstructor().newInstance() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun preInstallPageShowsTheInstalledAppAndStopsAtItsHiddenClickEvent() {
        val app = AppShortcut("p.k", "App", "p.k.Main", 0, ColorDrawable(), 0, "intent:#Intent;end")
        ViewModelProvider(activity)[AuthViewModel::class.java].settings = SearchPlugin(
            app, AuthViewModel.DisplayTexts("title", "message", "open"),
            Token(0, "", "", "", "", "", "", "", "")
        )
        val page = open(PreInstallFragment::class.java.name) as PreInstallFragment
        assertEquals("message", page.binding.messageText.text.toString())
        assertEquals("open", page.binding.actionButton.text.toString())
        assertEquals(app.intentUri, page.binding.appInfoText.text.toString())
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { page.binding.actionButton.performClick() }
    }

    @Test
    fun preInstallPageWithoutAnInstalledAppReportsNothingToShow() {
        val page = PreInstallFragment()
        var shown: Boolean? = null
        page.visibilityCallback = app.media.model.BiCallback { _, visible -> shown = visible }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertEquals(false, shown)
    }

    @Test
    fun sceneResultPageStopsOnLoadAtItsHiddenString() {
        assertThrows(ExceptionInInitializerError::class.java) { open("app.ui.scenes.result.ScenesResultFragment") }
    }

    @Test
    fun sceneTaskPageStopsOnFirstShowAtItsHiddenEventName() {
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { open("app.scenes.task.ui.TaskFragment") }
    }
}
