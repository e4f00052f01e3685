package com.wcpandroidvce.pkctsapple

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherActivityStartsAndResumesThroughTheApplication() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        assertEquals(Lifecycle.State.RESUMED, (activity as LifecycleOwner).lifecycle.currentState)
    }

    @Test
    fun idsTheCodeGivesAsNumbersNameTheirResources() {
        val res = RuntimeEnvironment.getApplication().resources
        for (ids in listOf(app.cache.pages.AnimRes::class.java, app.cache.pages.DrawableIds::class.java, app.ad.glide.ApiResourceIds::class.java)) {
            for (field in ids.fields.filter { it.type == Int::class.javaPrimitiveType }) {
                assertEquals(field.name, res.getResourceEntryName(field.getInt(null)))
            }
        }
    }
}
