package app.scenes

import com.wcpandroidvce.pkctsapple.host.themedHost
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.image.fragment.FragmentLoader
import app.image.fragment.FragmentLoaderApi
import app.media.config.DataBundle
import app.media.model.ResultCallback
import app.scenes.adloading.LoadingViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.scenes.landing.SingleSpeedScenes
import app.scenes.landing.content.NewsFragment
import com.vellafen.peldenia.manager.scenes.ScenesManager
import com.wcpandroidvce.pkctsapple.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LandingNewsTest {

    /** Opens the landing news page in a host holding the scenes container's model, as the scene pages are held. */
    private fun open(): NewsFragment {
        ScenesManager.getInstance().scenes.clear()
        val speed = SingleSpeedScenes().also { ScenesManager.getInstance().register(it) }
        val activity = themedHost()
        ViewModelProvider(activity, LoadingViewModelFactory())[ScenesViewModel::class.java]
            .bindSceneData(DataBundle(26, speed.pickRecommendTypes(), null, null, null))
        return NewsFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    @Test
    fun newsPageShowsTheLoadersNewsContentAndNothingWithoutALoader() {
        FragmentLoader.instance.value = null
        assertTrue(open().childFragmentManager.fragments.isEmpty())
        val news = Fragment()
        FragmentLoader.instance.value = object : FragmentLoaderApi {
            override fun checkReady(callback: ResultCallback<Boolean>) = callback.accept(true)
            override fun createFragment(position: Int, groupId: String): Fragment = news
        }
        try {
            val page = open()
            page.childFragmentManager.executePendingTransactions()
            assertEquals(R.id.landing_content_news, news.id)
        } finally {
            FragmentLoader.instance.value = null
        }
    }
}
