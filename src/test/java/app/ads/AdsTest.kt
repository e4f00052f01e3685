package app.ads

import android.app.DownloadManager
import android.content.ComponentName
import android.content.Intent
import android.content.BroadcastReceiver
import androidx.core.content.FileProvider
import app.ad.model.AdEntry
import app.ads.cache.EventBroadcaster
import app.ads.cache.WeightedPicker
import app.media.model.LiveState
import app.module.media.state.store.ExtraHeaders
import app.reward.award.AwardConfig
import app.splash.coroutine.SplashAdFragment
import androidx.appcompat.app.AppCompatActivity
import com.mc.cpyr.lib_common.dialog.GameAwardType
import app.media.model.ResultCallback
import ad.callback.timeout.TimeoutCallback
import ad.config.AppSettings
import app.ads.cache.expiry.PriorityPicker
import com.tz.gg.pipe.AdsException
import ad.request.param.AdSlot
import java.time.Duration
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.a.sdk.SdkAnalyse
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun gdtAnalysisRouteLogsTheEventsItIsHanded() {
        assertTrue(ARouter.getInstance().build("/platform/analysegdt/gdt").navigation() is SdkAnalyse)
        EventBroadcaster.dispatch("ad_click", mapOf("slot" to "home"))
        assertTrue(ShadowLog.getLogsForTag("AnalyticsListener").any { it.msg == "ad_click {slot=home}" })
    }

    @Test
    fun adsFileProviderSharesDownloadedFilesFromTheManifest() {
        val file = File(app.cacheDir, "ad.apk").apply { writeText("apk") }
        val uri = FileProvider.getUriForFile(app, "com.wcpandroidvce.pkctsapple.adsfileprovider", file)
        assertEquals("content://com.wcpandroidvce.pkctsapple.adsfileprovider/cache/ad.apk", uri.toString())
        assertEquals("apk", app.contentResolver.openInputStream(uri)!!.reader().readText())
    }

    @Test
    fun downloadWatcherFromTheManifestStopsAtItsHiddenActions() {
        val info = app.packageManager.getReceiverInfo(ComponentName(app, "com.tz.gg.zz.adsmodule.d.DownloadWatcher"), 0)
        val watcher = Class.forName(info.name).getDeclaredConstructor().newInstance() as BroadcastReceiver
        watcher.onReceive(app, Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L))
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun adActivityWithNoAdLoaderReportsTheErrorAndCloses() {
        var result: AdEntry<AdSlot>? = null
        AdActivity.startActivity(app, AdActivity.AdInfo("slot"), ResultCallback { result = it })
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(AdActivity::class.java, intent).setup().get()
        assertEquals(AdStatus.ERROR, result!!.status)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun splashAdWithNoAdLoaderLeavesTheSplash() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val splash = SplashAdFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, splash).commitNow()
        ExtraHeaders.getInstance().liveState.value = LiveState(0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(splash.isAdded)
    }

    @Test
    fun rewardConfigPicksGameAwardsByWeight() {
        assertTrue(AwardConfig().gameAwards.value.pick() in GameAwardType.values())
        val picker = WeightedPicker<String>().apply {
            addItem(WeightedPicker.WeightedItem("never"), 0)
            addItem(WeightedPicker.WeightedItem("always"), 5)
        }
        assertEquals(List(20) { "always" }, List(20) { picker.pick() })
    }

    @Test
    fun adLoadTimesOutOnlyWhenItsTimerRunsOutUncancelled() {
        val timedOut = mutableListOf<String>()
        fun callback(name: String) = object : TimeoutCallback() {
            override fun onTimeout() {
                timedOut += name
            }
        }
        callback("slow").startTimer(3000)
        callback("cancelled").apply { startTimer(3000); cancelTimer() }
        callback("no limit").startTimer(0)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2999))
        assertEquals(emptyList<String>(), timedOut)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(listOf("slow"), timedOut)
    }

    @Test
    fun adSourcePickerTakesOnlyWeightedSourcesAndStopsWhenThereAreNone() {
        val weighted = AppSettings.Section(order = 5)
        repeat(20) {
            assertTrue(PriorityPicker.pickBest(listOf(AppSettings.Section(0), weighted, AppSettings.Section(0))) === weighted)
        }
        val none = runCatching { PriorityPicker.pickBest(emptyList()) }.exceptionOrNull() as AdsException
        assertEquals(31, none.code)
        val allZero = runCatching { PriorityPicker.pickBest(listOf(AppSettings.Section(0))) }.exceptionOrNull() as AdsException
        assertEquals(32, allZero.code)
    }
}
