/*
 * Queues one run of MemoryWidgetUpdaterWork under a single unique work name, optionally delayed,
 * and does nothing while enabled is false.
 */
package app.memory.widget

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.vellafen.peldenia.desktopTools.memory.MemoryWidgetUpdaterWork
import java.util.concurrent.TimeUnit
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 负责调度小组件更新任务
 */
object WidgetUpdateScheduler {

    /**
     * Defaults to false, so every scheduleUpdate call is ignored until something sets this to
     * true.
     */
    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun scheduleUpdate(context: Context, intervalSeconds: Long) {
        if (!enabled) return

        val workRequestBuilder = OneTimeWorkRequest.Builder(MemoryWidgetUpdaterWork::class.java)

        // A delay applies only when intervalSeconds is positive; zero or a negative value runs as
        // soon as WorkManager allows.
        val workRequest: OneTimeWorkRequest = if (intervalSeconds > 0) {
            workRequestBuilder.setInitialDelay(intervalSeconds, TimeUnit.SECONDS).build()
        } else {
            workRequestBuilder.build()
        }

        // REPLACE cancels pending work under the same name. Calling with 60 and then with 30
        // leaves one run, 30 seconds after the second call.
        WorkManager.getInstance(context).enqueueUniqueWork(
                StringDecoder.decode(byteArrayOf(), 105),
                ExistingWorkPolicy.REPLACE,
                workRequest
        )
    }
}
