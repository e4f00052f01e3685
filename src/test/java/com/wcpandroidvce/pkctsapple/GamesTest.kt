package com.wcpandroidvce.pkctsapple

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.module_phrase.db.PhraseDatabase
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Games (issue 13): the phrase and scratch-card hosts stop where their hidden fragment routes stop; so does the phrase database. */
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
}
