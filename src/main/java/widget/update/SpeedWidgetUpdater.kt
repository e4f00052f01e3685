/*
 * Schedules one-time background work that refreshes the speed widget, but only while enabled is
 * set.
 */
package widget.update

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.codec.text.TextDecoder
import com.vellafen.wifispeed.widget.speed.SpeedWidgetUpdaterWork
import java.util.concurrent.TimeUnit

object SpeedWidgetUpdater {

    /**
     * Starts false, so enqueue does nothing until a caller sets it.
     */
    var enabled: Boolean = false

    fun enqueue(context: Context, delayMill: Long){
        if (!enabled) return
        val workRequest = OneTimeWorkRequest.Builder(SpeedWidgetUpdaterWork::class.java).let { builder ->
            if (delayMill > 0) builder.setInitialDelay(delayMill, TimeUnit.MILLISECONDS) else builder
        }.build()
        // Unique work with REPLACE cancels any pending request of the same name, so repeated calls
        // keep only the newest schedule.
        WorkManager.getInstance(context).enqueueUniqueWork(
            TextDecoder.decode(byteArrayOf(), 204),
            ExistingWorkPolicy.REPLACE, workRequest
        )
    }
}
