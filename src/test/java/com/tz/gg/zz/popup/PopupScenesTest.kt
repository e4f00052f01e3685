package com.tz.gg.zz.popup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ad.flow2.AuthViewModel
import app.cache.pages.databinding.FingerBinding
import app.db.dao2.Token
import app.finger.fragment.listener.ScenePreviewFragment
import app.media.model.BiCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PopupScenesTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun open(fragment: Fragment) =
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

    @Test
    fun popupScenesPageStopsOnLoadAtItsHiddenLogTag() {
        assertThrows(ExceptionInInitializerError::class.java) {
            open(Class.forName("com.tz.gg.zz.popup.ui.PopupScenesFragment").getDeclaredConstructor().newInstance() as Fragment)
        }
    }

    @Test
    fun scenePreviewShowsTheSceneAndReportsItsMainButton() {
        val scene = object : AuthViewModel.SceneConfig {
            override val sceneParams = AuthViewModel.SceneParams(5, "title", "subtitle", "go", "later")
            override val imageRes = android.R.drawable.ic_delete
            override fun isEnabled(owner: AuthViewModel) = true
            override fun createFragment(callback: BiCallback<Fragment, Boolean>): Fragment =
                ScenePreviewFragment.newInstance { page, ok, _ -> callback.accept(page, ok) }
            override fun displayTexts() = AuthViewModel.DisplayTexts("title", "subtitle", "go")
            override fun token() = Token(0, "", "", "", "", "", "", "", "")
        }
        ViewModelProvider(activity)[AuthViewModel::class.java].sceneConfig = scene
        var result: Boolean? = null
        val page = scene.createFragment { _, ok -> result = ok }
        open(page)
        val binding = (page as ScenePreviewFragment).binding as FingerBinding
        assertEquals("title", binding.titleText.text.toString())
        assertEquals("later", binding.secondaryButton.text.toString())
        binding.confirmButton.performClick()
        assertEquals(true, result)
    }
}
