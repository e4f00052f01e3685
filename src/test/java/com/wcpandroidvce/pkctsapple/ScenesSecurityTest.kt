package com.wcpandroidvce.pkctsapple

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.media.config.DataBundle
import app.scenes.landing.SafeScenes
import app.scenes.securitycheck.SecurityCheckFragment
import app.scenes.securitycheck.SecurityCheckViewModel
import app.scenes.securitycheck.ViewModelFactory
import app.scenes.ui.ScenesActivity
import com.vellafen.peldenia.manager.scenes.ScenesManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScenesSecurityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun safeSceneOpensTheSecurityCheckAndStopsAtItsHiddenColour() {
        ScenesManager.getInstance().scenes[11] = SafeScenes()
        val app = RuntimeEnvironment.getApplication()
        ScenesActivity.startActivity(app, DataBundle(11, null, null, null, null))
        val controller = Robolectric.buildActivity(ScenesActivity::class.java, shadowOf(app).nextStartedActivity).create()
        val error = assertThrows(RuntimeException::class.java) { controller.start().resume(); idle() }
        assertTrue(error.stackTrace.any { it.className == SecurityCheckFragment::class.java.name && it.methodName == "initView" })
        assertTrue(controller.get().supportFragmentManager.fragments.single() is SecurityCheckFragment)
    }

    @Test
    fun securityChecksFlagTheOpenWifiAndStopAtTheUnnamedDnsHost() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val model = ViewModelProvider(controller.setup().get(), ViewModelFactory())[SecurityCheckViewModel::class.java]
        val (encrypt, dns, network) = model.getTaskData().entries
        assertTrue(runBlocking { encrypt.action() })
        idle()
        assertEquals(1, model.retryCount.value)
        assertEquals(30f, model.progress.value)
        assertThrows(UnsupportedOperationException::class.java) { runBlocking { dns.action() } }
        assertTrue(runBlocking { network.action() })
        idle()
        assertEquals(100f, model.progress.value)
    }
}
