/*
 * A WorkManager worker that refreshes every placed memory widget with a single memory reading,
 * then asks WidgetUpdateScheduler for the next run with delay 5L. Each run therefore leads to
 * another.
 */
package com.vellafen.peldenia.desktopTools.memory

import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import StringDecryptor.StringDecryptor.StringDecoder

class MemoryWidgetUpdaterWork(context: Context, workerParams: WorkerParameters) : Worker(context,workerParams) {

    override fun doWork(): Result {
        // Read once before the loop, so every widget in this run shows the same value.
        val memoryUsage= app.diagnostics.ProcessUtils.memoryUsage
        val minSdkVersion=26
        // Below API 26 the widgets are not refreshed, but the next run is still scheduled.
        val canUpdate=Build.VERSION.SDK_INT>= minSdkVersion
        if(canUpdate){
            val mag= app.memory.widget.MemoryWidgetHelper.getWidgetManager(applicationContext)
            val p=ComponentName(applicationContext, MemoryWidgetProvider::class.java)
            try {
                val appWidgetIds = mag.getAppWidgetIds(p)
                if(appWidgetIds!=null){
                    for(h in appWidgetIds){
                        mag.updateAppWidget(h,app.memory.widget.MemoryWidgetHelper.buildRemoteViews(applicationContext, memoryUsage))
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        app.memory.widget.WidgetUpdateScheduler.scheduleUpdate(applicationContext, 5L)
        return Result.success()
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 16)
        }
    }
}
