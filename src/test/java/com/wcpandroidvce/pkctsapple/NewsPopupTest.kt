package com.wcpandroidvce.pkctsapple

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ad.flow2.AuthViewModel
import app.cache.pages.DrawableIds
import app.cache.pages.databinding.FingerBinding
import app.finger.fragment.listener.ScenePreviewFragment
import app.news.popup.DemoSpanSource
import app.news.popup.NewsTopTab
import common.feature.popup.scenes.ui.registry.SceneRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsPopupTest {

    @Test
    fun registryKeepsTheScenesThatLoadAndStopsAtTheBatteryScenesHiddenServiceName() {
        val registry = SceneRegistry.getInstance()
        assertThrows(LinkageError::class.java) { runBlocking { registry.reload() } }
        assertTrue(registry.findScene(5) is NewsTopTab)
        assertTrue(registry.findScene(7) is DemoSpanSource)
        // the WeChat card's scan stops at its hidden colour, so it does not load
        assertNull(registry.findScene(11))
    }

    @Test
    fun scenePageShowsItsPictureAndItsFirstActionCountsTheAppsStopped() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val scene = DemoSpanSource()
        ViewModelProvider(activity)[AuthViewModel::class.java].sceneConfig = scene
        var result: Boolean? = null
        val page = scene.createFragment { _, ok -> result = ok }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val binding = (page as ScenePreviewFragment).binding as FingerBinding
        assertEquals(DrawableIds.news_tp_pop_yxsdbm, shadowOf(binding.sceneImage.drawable).createdFromResId)
        binding.confirmButton.performClick()
        assertEquals(true, result)
        assertTrue(runBlocking { scene.buildSections().items!!.first().action() })
        assertTrue(scene.token.label.matches(Regex("\\d+")))
    }
}
