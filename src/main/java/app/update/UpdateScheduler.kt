/*
 * Queues a one-time NetworkUpdate work request through WorkManager, optionally delayed and always
 * tagged. The work is unique by name with REPLACE, so a new schedule call replaces any unfinished
 * work under that name. The context is fetched from the app component on each access.
 */
package app.update

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.di.AppComponentHolder
import app.codec.base64.Base64Decoder
import com.mc.cpyr.lib_common.http.NetworkUpdate
import java.util.concurrent.TimeUnit
import oo0o00O0.oO0oOOoO.oooOOo0

object UpdateScheduler {
    @Volatile
    var enabled: Boolean = true

    private val context: Context
        get() = AppComponentHolder.baseAppComponent.appContext()

    /**
     * @param seconds initial delay of the work in seconds; no delay when not positive
     */
    @JvmStatic
    fun schedule(seconds: Long) {
        val builder: OneTimeWorkRequest.Builder =
            OneTimeWorkRequest.Builder(NetworkUpdate::class.java)

        // Zero or negative seconds run the work without an initial delay.
        if (seconds > 0) {
            builder.setInitialDelay(seconds, TimeUnit.SECONDS)
        }

        builder.addTag(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 43))
        val request = builder.build()

        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                oooOOo0.oo0ooO0(byteArrayOf(), 68),
                ExistingWorkPolicy.REPLACE,
                request
            )
    }
}
