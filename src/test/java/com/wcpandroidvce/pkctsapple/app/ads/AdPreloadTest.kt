package com.wcpandroidvce.pkctsapple.app.ads

import ad.loader.AdRequestManager
import ad.request.param.ParamEntry
import ad.request.param.ParamList
import android.os.Looper
import app.ad.base.core.fetch.BackgroundFetchManager
import app.ad.helper.ExtraHeaders
import app.main.MainActivity
import app.media.model.Result2
import com.vellafen.apiimpl.ad.AdInitializer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdPreloadTest {

    @After
    fun clearConfig() = BackgroundFetchManager.getInstance().placementConfig.deliver(Result2(1))

    @Test
    fun firstResumeOfTheMainScreenStartsThePreloadOnceTheConfigIsIn() {
        // the placement config as the config fetch delivers it (nothing in the app delivers one: its positions are the SDK's)
        BackgroundFetchManager.getInstance().placementConfig
            .deliver(Result2(0, null, ParamList(mutableListOf(ParamEntry("splash", "", "splash")))))
        AdInitializer().init() // registers the activity tracker, as the startup does
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(ExtraHeaders.started.get())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // the preload collects no positions: the ad module's preload formats are empty, so it requests nothing
        assertFalse(AdRequestManager.getInstance().entriesByKey.containsKey("splash"))
    }
}
