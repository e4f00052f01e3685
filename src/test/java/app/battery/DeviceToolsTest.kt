package app.battery

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.widget.ProgressBar
import widget.update.SpeedWidgetViews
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

@RunWith(RobolectricTestRunner::class)
class DeviceToolsTest {
    @Test
    fun torchStopsAtItsHiddenCameraServiceName() {
        // the camera service name is a hidden string: no service answers it, so the torch stays off
        try { TorchController.turnOn() } catch (e: NullPointerException) {}
        assertFalse(TorchController.torchOn)
    }

    @Test
    fun bgmServicePlaysAndStops() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val service = Robolectric.buildService(BgmService::class.java).create().get()
        service.onStartCommand(Intent("action_play"), 0, 1)
        assertTrue(service.mediaPlayer!!.isLooping)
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
    fun lockReceiverTakesTheChargeProgress() {
        // close and cool-down stop at their hidden event names
        val app = RuntimeEnvironment.getApplication()
        for (level in listOf(30, 100)) {
            app.sendBroadcast(Intent(ChargingLockManager.progressAction()).setPackage(app.packageName)
                .putExtra(ChargingLockManager.progressExtra(), level).putExtra(ChargingLockManager.typeExtra(), 1))
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle()
            assertEquals(level, LockReceiver.latestPayload.progress)
        }
    }

    @Test(expected = ExceptionInInitializerError::class)
    fun batteryMonitorStopsAtItsHiddenBatteryServiceName() {
        BatteryMonitor.start()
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

    @Test(expected = NullPointerException::class)
    fun placedMemoryWidgetStopsAtItsHiddenMemoryServiceName() {
        // placing it enables its updater, then onUpdate reads the memory share from a service with a hidden name
        startWorkManager()
        val context = RuntimeEnvironment.getApplication()
        org.robolectric.Shadows.shadowOf(AppWidgetManager.getInstance(context))
            .createWidget(MemoryWidgetProvider::class.java, R.layout.scenes_widget_speed)
    }

    // Robolectric does not run the manifest's startup provider that initializes WorkManager; a fresh one per test
    private fun startWorkManager() = androidx.work.impl.WorkManagerImpl.setDelegate(
        androidx.work.impl.WorkManagerImpl(RuntimeEnvironment.getApplication(), androidx.work.Configuration.Builder().build(),
            androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(java.util.concurrent.Executors.newSingleThreadExecutor())))
}
