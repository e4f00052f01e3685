package com.wcpandroidvce.pkctsapple.app.ads

import ad.config.AppSettings
import com.wcpandroidvce.pkctsapple.host.themedHost
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import app.ads.core.flow.scene.SceneRegistry
import app.ads.cache.expiry.CacheExpiryChecker
import app.ads.cache.expiry.ExtraHeaders
import app.storage5.KeyValueStore
import app.ads.flow.fragment.UnlockAdVideoFragment
import app.ad.host.AdHostActivity
import app.cache.pages.ItemModel
import app.cache.pages.ViewBinder
import app.config.callback.LoadCallback
import app.dialog.AdDialogLauncher
import app.flow.fragment.FragmentRouter
import app.flow.fragment2.FlowFragmentFactory
import app.flow.fragment3.FlowFragmentProvider
import app.navigation.builder.FragmentLauncher
import app.popup.flow.PopupFragmentFactory
import app.ui.fragment.factory.AdFragmentFactory
import com.alibaba.android.arouter.exception.HandlerException
import com.google.gson.Gson
import com.tz.gg.appproxy.config.bean.FlowPath
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import com.tz.gg.pipe.AdsException
import com.tz.gg.zz.ul.style.plaque.AdPFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaqueFlowTest {

    private fun section(id: String) = Gson().fromJson("{\"newsId\":\"$id\"}", AppSettings.Section::class.java)

    private fun request(id: String) = FragmentRouter.FlowRequest(section(id), "flow")

    private class Counter : LoadCallback {
        var loaded = 0
        override fun onLoaded() {
            loaded++
        }
    }

    @Test
    fun adSectionMakesNoFragmentButRecordsTheRequest() {
        val factory = FragmentRouter.createHandler(request("ad"))!!
        assertTrue(factory is AdFragmentFactory)
        val before = SceneRegistry.instance.requestCount
        assertThrows(AdsException::class.java) { factory.createFragment(section("ad"), Counter()) }
        assertEquals(before + 1, SceneRegistry.instance.requestCount)
    }

    @Test
    fun unlockSectionWithoutASupportedAdEndsTheFlow() {
        val factory = FragmentRouter.createHandler(request("unlock"))!!
        val callback = Counter()
        val error = assertThrows(AdsException::class.java) { factory.createFragment(section("unlock"), callback) }
        assertEquals(211, error.code)
        assertEquals(1, callback.loaded)
    }

    @Test
    fun cacheExpiryCheckerAtTheFlowsEndTakesOneOffTheCacheCountAndStopsAtItsHiddenLogPrefix() {
        val kv = KeyValueStore.getInstance()
        kv.putInt(ExtraHeaders.adUnitId, 2)
        kv.putInt(ExtraHeaders.processName, 2)
        val factory = FragmentRouter.createHandler(request("unlock"))!!
        assertThrows(AdsException::class.java) { factory.createFragment(section("unlock"), CacheExpiryChecker(section("unlock"))) }
        val end = System.currentTimeMillis() + 5000
        while (kv.getInt(ExtraHeaders.adUnitId, 0) != 1 && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(200)
        assertEquals(1, kv.getInt(ExtraHeaders.adUnitId, 0))
        assertEquals(2, kv.getInt(ExtraHeaders.processName, 0)) // not reached: the count's log line stops first
    }

    @Test
    fun plaquePageWithoutAdNamesClosesAndReportsNoShow() {
        val callback = Counter()
        val fragment = PopupFragmentFactory(request("popup")).createFragment(section("popup"), callback)
        assertTrue(fragment is AdPFragment)
        val host = themedHost()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, callback.loaded)
        assertTrue(host.isFinishing)
    }

    @Test
    fun launcherOpensTheAdHostThenStopsAtItsHiddenEventName() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = FragmentLauncher(app, Fragment())
        FragmentRouter.createHandler(request("ad"))!!.handle(launcher)
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { launcher.launch() }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AdHostActivity::class.java.name, started.component!!.className)
        // every page key is a hidden string, so the host finds no fragment under its key and closes
        assertTrue(Robolectric.buildActivity(AdHostActivity::class.java, started).setup().get().isFinishing)
    }

    @Test
    fun flowPagesStopAtTheirHiddenNames() {
        // the unlock ad video page's TAG and the red-pack provider's keys are chained-XOR strings over empty arrays, read on class load
        assertThrows(ExceptionInInitializerError::class.java) { UnlockAdVideoFragment() }
        assertThrows(ExceptionInInitializerError::class.java) { FlowFragmentProvider(request("flow")) }
        // the flow page's open event name is hidden the same way
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { FlowFragmentFactory(request("flow")).createFragment(section("flow"), Counter()) }
    }

    @Test
    fun adDialogLauncherStopsAtItsHiddenRoute() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat) }.setup().get()
        val config = object : ItemModel("title") {
            override fun titleText() = title
            override val description = ""
            override val subtitle = ""
            override val actions = emptyList<ViewBinder>()
        }
        assertThrows(HandlerException::class.java) { AdDialogLauncher.launch(host, config) }
    }

    @Test
    fun flowPathReadBackFromItsSavedFormAnswersItsLookups() {
        val path = FragmentRouter.FlowRequest(Gson().fromJson("{\"newsId\":\"n\",\"paths\":[\"open\",\"close\"]}", AppSettings.Section::class.java), "flow").toFlowPath()
        val saved = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(path) } }.toByteArray()
        val restored = ObjectInputStream(saved.inputStream()).readObject() as FlowPath
        assertEquals(path.getStepAdName(2), restored.getStepAdName(2))
        assertEquals(path.flowKey, restored.flowKey)
    }
}
