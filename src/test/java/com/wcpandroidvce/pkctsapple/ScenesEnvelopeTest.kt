package com.wcpandroidvce.pkctsapple

import android.app.Activity
import com.wcpandroidvce.pkctsapple.host.themedHost
import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.media.config.DataBundle
import app.media.config.SortedEntry
import app.scenes.adloading.LoadingViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.scenes.landing.EnvelopeTestLandingScene
import app.scenes.ui.ScenesActivity
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.peldenia.entity.ScenesLandingStyle
import com.vellafen.peldenia.manager.scenes.ScenesManager
import com.vellafen.peldenia.ui.scenes.model.envelopetest.EnvelopeTestFragment
import envelope.header.EnvelopeHeaderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScenesEnvelopeTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun forgetTheScene() {
        ScenesManager.getInstance().scenes.remove(19)
    }

    private fun stopsIn(className: String, method: String, block: () -> Unit) {
        val error = assertThrows(RuntimeException::class.java) { block() }
        assertTrue(error.stackTrace.any { it.className == className && it.methodName == method })
    }

    @Test
    fun envelopeSceneStopsAtItsHiddenHighlightColourOnRegister() {
        stopsIn(EnvelopeTestLandingScene::class.java.name, "createConfig") {
            ScenesManager.getInstance().register(EnvelopeTestLandingScene())
        }
    }

    @Test
    fun scenesManagerOpensTheEnvelopePageWhichStopsAtItsHiddenTextColour() {
        ScenesManager.getInstance().scenes[19] = EnvelopeTestLandingScene()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ScenesManager.getInstance().onAdEvent(host, 19)
        val controller = Robolectric.buildActivity(ScenesActivity::class.java, shadowOf(host).nextStartedActivity).create()
        stopsIn(EnvelopeTestFragment::class.java.name, "initView") { controller.start().resume(); idle() }
        assertTrue(controller.get().supportFragmentManager.fragments.single() is EnvelopeTestFragment)
    }

    @Test
    fun envelopeHeaderListsTheProbedAppsFirstAndTheFailedOnesLast() {
        val scene = EnvelopeTestLandingScene()
        ScenesManager.getInstance().scenes[19] = scene
        val failed = SortedEntry(R.drawable.scenes_ic_envelope_wx, "a", "", -1)
        val slow = SortedEntry(R.drawable.scenes_ic_envelope_qq, "b", "", 80)
        val fast = SortedEntry(R.drawable.scenes_ic_envelope_ks, "c", "", 12)
        scene.items = listOf(failed, slow, fast)
        val activity = themedHost()
        ViewModelProvider(activity, LoadingViewModelFactory())[ScenesViewModel::class.java]
            .bindSceneData(DataBundle(19, null, null, null, null))
        scene.showStyle(activity, activity.findViewById<ViewGroup>(android.R.id.content), ScenesLandingStyle.SPEED)
        idle()
        val header = activity.supportFragmentManager.fragments.single() as EnvelopeHeaderFragment
        val list = header.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf(fast, slow, failed), (list.adapter as MultiTypeAdapter).items)
    }
}
