package com.wcpandroidvce.pkctsapple

import android.os.Environment
import app.scenes.landing.CatonSpeedScenes
import app.scenes.landing.PhoneSpeedScenes
import app.scenes.landing.QQSpeedScenes
import app.storage.StorageUtils
import com.vellafen.peldenia.manager.scenes.ScenesManager
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class ScenesMoreTest {

    private fun stopsIn(className: String, method: String, block: () -> Unit) {
        val error = assertThrows(RuntimeException::class.java) { block() }
        assertTrue(error.stackTrace.any { it.className == className && it.methodName == method })
    }

    @Test
    fun phoneSpeedSceneReadsStorageUsageThenStopsAtItsHiddenColourOnRegister() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 40, 40)
        stopsIn(PhoneSpeedScenes::class.java.name, "phoneSpeedTitle") { ScenesManager.getInstance().register(PhoneSpeedScenes()) }
    }

    @Test
    fun catonSpeedSceneStopsAtItsHiddenAccentColourOnRegister() {
        stopsIn(CatonSpeedScenes::class.java.name, "createConfig") { ScenesManager.getInstance().register(CatonSpeedScenes()) }
    }

    @Test
    fun qqSpeedSceneRegistersAndItsStartStopsAtTheHiddenStorageAccessRoute() {
        val manager = ScenesManager.getInstance()
        manager.register(QQSpeedScenes())
        assertTrue(manager.findScene(7) is QQSpeedScenes)
        stopsIn(StorageUtils::class.java.name, "requestReadAccess") { manager.openScene(RuntimeEnvironment.getApplication(), 7) }
    }
}
