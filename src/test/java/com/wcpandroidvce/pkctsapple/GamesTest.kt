package com.wcpandroidvce.pkctsapple

import android.app.Activity
import android.content.Intent
import android.os.Looper
import StringDecryptor.StringDecryptor.StringDecoder
import app.media.config.DataBundle
import app.mirorio.envelope.EnvelopeActivity
import app.scenes.adloading.ScenesViewModel
import app.scenes.landing.WifiSavingScene
import app.wifiap.binding.SceneAnimFragment
import com.vellafen.peldenia.manager.scenes.ScenesManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.module_phrase.db.PhraseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Games (issue 13): the phrase and scratch-card hosts stop where their hidden fragment routes stop; so does the phrase database; the envelope at the scenes hidden colour. */
@RunWith(RobolectricTestRunner::class)
class GamesTest {

    private fun openRoute(path: String) {
        val postcard = ARouter.getInstance().build(path)
        LogisticsCenter.completion(postcard)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(postcard.destination as Class<Activity>, Intent(app, postcard.destination)).setup()
    }

    @Test
    fun gameHostsStopAtTheirHiddenFragmentRoutes() {
        assertThrows(HandlerException::class.java) { openRoute("/phrase/main") }
        assertThrows(HandlerException::class.java) { openRoute("/mirorio/pages/main") }
    }

    @Test
    fun phraseDatabaseStopsAtItsHiddenName() {
        assertThrows(IllegalArgumentException::class.java) { PhraseDatabase.get }
    }

    @Test
    fun envelopeStartsLoadingAndStopsAtTheScenesHiddenColour() {
        ScenesManager.getInstance().scenes[13] = WifiSavingScene()
        val intent = Intent(RuntimeEnvironment.getApplication(), EnvelopeActivity::class.java)
            .putExtra(StringDecoder.decode(byteArrayOf(), 253), DataBundle(13, null, null, null, null))
        val controller = Robolectric.buildActivity(EnvelopeActivity::class.java, intent).create()
        val error = assertThrows(RuntimeException::class.java) { controller.start().resume(); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(error.stackTrace.any { it.className == SceneAnimFragment::class.java.name && it.methodName == "initView" })
        val model = ViewModelProvider(controller.get())[ScenesViewModel::class.java]
        assertEquals(true, model.loadingStarted.value)
    }
}
