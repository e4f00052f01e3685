package com.wcpandroidvce.pkctsapple.app.ads

import ad.action.AdRegistry
import ad.request.param.ParamEntry
import ad.request.param.ParamList
import app.media.model.Result2
import app.ad.base.core.fetch.BackgroundFetchManager
import app.hotspot.sdk.core.controller.HotspotController
import com.vellafen.apiimpl.ad.AdInitializer
import com.vimedia.core.kinetic.config.ADConfig
import com.wcpandroidvce.pkctsapple.host.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdConfigFetchTest {

    private val config get() = BackgroundFetchManager.getInstance().placementConfig

    @After
    fun clearSdkConfig() {
        HotspotController.getInstance().adConfig = ADConfig()
        config.deliver(Result2(1))
    }

    @Test
    fun startupFetchHandsTheSdkPositionsToThePreloadAndLoaderLeavingOutIncompleteOnes() {
        // the positions as the SDK holds them once it has its config (its stand-in holds none)
        HotspotController.getInstance().adConfig = ADConfig(
            listOf(ADConfig.Position("splash", "native", "splash_code"), ADConfig.Position(null, "native", "no_key"))
        )
        AdInitializer().init()
        idleUntil { config.latestResult()?.value?.items?.size == 1 }
        assertEquals(listOf(ParamEntry("splash", "native", "splash_code")), config.latestResult()!!.value!!.items)
        assertEquals("splash_code", AdRegistry.getInstance().paramList()!!.findEntry("splash")!!.value) // where AdManager looks its positions up
        assertEquals("native", AdRegistry.getInstance().findValue("splash")!!.type) // where the feed's flow ads look theirs up
    }

    @Test
    fun fetchFailsWhenTheSdkHoldsNoPositions() {
        config.deliver(Result2(0, null, ParamList(mutableListOf())))
        AdInitializer().init()
        idleUntil { config.latestResult()?.isSuccess() == false }
        assertFalse(config.latestResult()!!.isSuccess())
    }
}
