package app.battery

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.widget.ProgressBar
import widget.update.SpeedWidgetViews
import widget.update.SpeedWidgetUpdater
import app.base.common.charge.lock.ChargingLockManager
import app.lock.receiver.LockReceiver
import android.widget.TextView
import app.memory.widget.MemoryWidgetHelper
import app.ui.clock.ClockWidget
import com.wcpandroidvce.pkctsapple.R
import org.junit.Assert.assertEquals
import app.torch.flashlight.TorchController
import audio.bgm.BgmService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import com.vellafen.wifispeed.widget.speed.SpeedWidgetProvider
import com.vellafen.peldenia.desktopTools.memory.MemoryWidgetProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import android.os.BatteryManager
import androidx.fragment.app.FragmentActivity
import app.broadcast.WechatRegisterReceiver
import app.broadcast.receiver.BroadcastLogReceiver
import app.tools.scene.ToolsViewModel
import app.tools.scene.ToolsViewModelFactory
import app.torch.data.model.StatusEntry

@RunWith(RobolectricTestRunner::class)
class DeviceToolsTest {
    @Test
    fun torchClickStopsAtItsHiddenCameraServiceNameAndShowsTheFailureDialog() {
        // the tools menu's flashlight (511): the camera service name is a hidden string, so no service answers it
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ToolsViewModelFactory().create(ToolsViewModel::class.java).onToolClick(host, StatusEntry(511))
        assertFalse(TorchController.torchOn)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun bgmServicePlaysAndStops() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val service = Robolectric.buildService(BgmService::class.java).create().get()
        service.onStartCommand(Intent("action_play"), 0, 1)
        assertTrue(service.mediaPlayer!!.isLooping)
        assertTrue(service.mediaPlayer!!.isPlaying)
        service.onStartCommand(Intent("action_stop"), 0, 2)
        assertNull(service.mediaPlayer)
    }

    @Test
    fun memoryWidgetViewsShowTheLevel() {
        // the provider and MemoryWidgetUpdaterWork stop before this: the memory share reads a service by a hidden name
        val context = RuntimeEnvironment.getApplication()
        for (level in listOf(25L, 90L)) {
            val view = MemoryWidgetHelper.buildRemoteViews(context, level)!!.apply(context, null)
            assertEquals("$level", view.findViewById<TextView>(R.id.percent).text.toString())
        }
    }

    @Test
    fun clockWidgetListensToTimeWhileItLives() {
        // its time actions and date patterns are hidden strings: the texts stay empty
        val host = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
        val before = host.registeredReceivers.size
        val clock = ClockWidget()
        assertEquals(before + 1, host.registeredReceivers.size)
        clock.stop()
        assertEquals(before, host.registeredReceivers.size)
    }

    @Test
    fun lockReceiverTakesTheChargeProgressAndStopsOnCloseAtItsHiddenEventName() {
        val app = RuntimeEnvironment.getApplication()
        for (level in listOf(30, 100)) {
            app.sendBroadcast(Intent(ChargingLockManager.progressAction()).setPackage(app.packageName)
                .putExtra(ChargingLockManager.progressExtra(), level).putExtra(ChargingLockManager.typeExtra(), 1))
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle()
            assertEquals(level, LockReceiver.latestPayload.progress)
        }
        // unplugged: the close broadcast stops at its hidden event name (cool-down likewise)
        val closed = runCatching {
            app.sendBroadcast(Intent(ChargingLockManager.closeAction()).setPackage(app.packageName))
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle()
        }.exceptionOrNull()
        assertTrue(generateSequence(closed) { it.cause }.any { it is ArrayIndexOutOfBoundsException })
        assertEquals(2, LockReceiver.latestPayload.action)
    }

    @Test
    fun batteryMonitorStopsAtItsHiddenBatteryServiceNamePluggedOrNot() {
        // its class init asks for the battery service by a hidden name: it never starts, so no charge broadcast reaches it
        val app = RuntimeEnvironment.getApplication()
        for ((level, plugged) in listOf(20 to 0, 90 to BatteryManager.BATTERY_PLUGGED_AC)) {
            org.robolectric.Shadows.shadowOf(app.getSystemService(BatteryManager::class.java)).setIsCharging(plugged != 0)
            app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_PLUGGED, plugged))
            assertTrue(runCatching { BatteryMonitor.start() }.exceptionOrNull() is LinkageError)
            assertTrue(org.robolectric.Shadows.shadowOf(app).registeredReceivers
                .none { it.intentFilter.hasAction(Intent.ACTION_POWER_CONNECTED) })
        }
    }

    @Test
    fun wechatRegisterReceiverAsksTheWechatSdkToRegisterTheStoredAppId() {
        // the app id's key is hidden; with WeChat absent the SDK refuses the registration
        val app = RuntimeEnvironment.getApplication()
        ShadowLog.clear()
        app.sendBroadcast(Intent().setClass(app, WechatRegisterReceiver::class.java))
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.startsWith("register app failed") })
    }

    @Test
    fun broadcastLogReceiverLogsNoDataForActionsButItsTwoHiddenOnes() {
        val app = RuntimeEnvironment.getApplication()
        ShadowLog.clear()
        val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("package:com.example.x")).setClass(app, BroadcastLogReceiver::class.java)
        app.sendBroadcast(intent)
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertTrue(org.robolectric.Shadows.shadowOf(app).registeredReceivers.any { it.broadcastReceiver is BroadcastLogReceiver })
        assertTrue(ShadowLog.getLogs().none { it.msg.contains("com.example.x") })
    }

    @Test
    fun speedWidgetShowsTheSpeedAgainstTheFastestSeen() {
        // its speed text stops at the hidden number formats
        val context = RuntimeEnvironment.getApplication()
        val fastest = 4_000_000_000_000L
        SpeedWidgetViews.buildViews(context, fastest)
        val view = SpeedWidgetViews.buildViews(context, fastest / 4)!!.apply(context, null)
        assertEquals(25, view.findViewById<ProgressBar>(R.id.ts3).progress)
    }

    @Test
    fun placedSpeedWidgetIsRedrawnByItsUpdater() {
        // placing the first speed widget enables its updater; WorkManager runs the work, which redraws the widget
        val context = RuntimeEnvironment.getApplication()
        startWorkManager()
        val widgets = org.robolectric.Shadows.shadowOf(AppWidgetManager.getInstance(context))
        widgets.setAlwaysRecreateViewsDuringUpdate(true)
        val id = widgets.createWidget(SpeedWidgetProvider::class.java, R.layout.j8w)
        val placed = widgets.getViewFor(id)
        val end = System.currentTimeMillis() + 10_000
        while (widgets.getViewFor(id) === placed && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotSame(placed, widgets.getViewFor(id))
    }

    @Test
    fun speedWidgetUpdateWaitsTheGivenMilliseconds() {
        val context = RuntimeEnvironment.getApplication()
        startWorkManager()
        SpeedWidgetUpdater.enabled = true
        SpeedWidgetUpdater.enqueue(context, 1500L)
        SpeedWidgetUpdater.enabled = false
        // the work's record is read off the main thread, as Room asks
        val delay = java.util.concurrent.Executors.newSingleThreadExecutor().submit<Long> {
            val dao = androidx.work.impl.WorkManagerImpl.getInstance(context).workDatabase.workSpecDao()
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end && dao.getAllWorkSpecIds().isEmpty()) Thread.sleep(20)
            dao.getWorkSpec(dao.getAllWorkSpecIds().single())!!.initialDelay
        }.get()
        assertEquals(1500L, delay)
    }

    @Test(expected = NullPointerException::class)
    fun placedMemoryWidgetStopsAtItsHiddenMemoryServiceName() {
        // placing it enables its updater, then onUpdate reads the memory share from a service with a hidden name
        startWorkManager()
        val context = RuntimeEnvironment.getApplication()
        org.robolectric.Shadows.shadowOf(AppWidgetManager.getInstance(context))
            .createWidget(MemoryWidgetProvider::class.java, R.layout.scenes_widget_speed)
    }

    @Test
    fun hotNewsTimeWorkerComesBackWhenTheNextMinuteStarts() {
        // ProxyWorker runs the hot-news widget's time worker again after this delay (the hot-news widget's test checks its redraw)
        val before = java.util.Calendar.getInstance().get(java.util.Calendar.SECOND)
        val wait = app.telrinex.worker.HotTimeWorker().durationFor(0)
        val after = java.util.Calendar.getInstance().get(java.util.Calendar.SECOND)
        assertTrue(wait == (60 - before) * 1000L || wait == (60 - after) * 1000L)
    }

    // Robolectric does not run the manifest's startup provider that initializes WorkManager; a fresh one per test
    private fun startWorkManager() = androidx.work.impl.WorkManagerImpl.setDelegate(
        androidx.work.impl.WorkManagerImpl(RuntimeEnvironment.getApplication(), androidx.work.Configuration.Builder().build(),
            androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(java.util.concurrent.Executors.newSingleThreadExecutor())))
}
