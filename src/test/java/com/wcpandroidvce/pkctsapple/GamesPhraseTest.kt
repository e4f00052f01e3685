package com.wcpandroidvce.pkctsapple

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ad.dialog.AwardDialogFragment
import app.layout.model.BlockPair
import app.layout.model.Metrics
import app.layout.model.TimedPoint
import app.phrase.ui.observer.PhraseViewModel
import app.phrase.ui.observer.PhraseViewModelFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Games: the phrase game screen (/phrase/new) and its view model; puzzles stop at the phrase database's hidden name. */
@RunWith(RobolectricTestRunner::class)
class GamesPhraseTest {

    @Test
    fun phraseScreenStopsAtItsHeaderHiddenWalletColour() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/phrase/new").navigation() as Fragment
        val error = assertThrows(RuntimeException::class.java) {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
        var cause: Throwable? = error
        while (cause!!.cause != null) cause = cause.cause
        assertTrue(cause.stackTrace.any { it.className == CommonUserWalletView::class.java.name })
    }

    @Test
    fun modelLoadsTodaysCountsButNoPuzzleAndAwardStartsTheCountAgain() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(host, PhraseViewModelFactory())[PhraseViewModel::class.java]
        val deadline = System.currentTimeMillis() + 10_000
        while (model.loadResult.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(50, model.loadResult.value!!.metrics.capacity)
        assertNull(model.phraseData.value)

        model.loadResult.value = BlockPair(Metrics(height = 5), TimedPoint())
        model.receiveAward(host)
        // the award dialog opens and stops at its hidden Lottie asset name
        assertThrows(IllegalStateException::class.java) { shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(0, model.loadResult.value!!.metrics.height)
        assertTrue(host.supportFragmentManager.fragments.any { it is AwardDialogFragment })
    }
}
