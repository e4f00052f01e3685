package com.vellafen.wifispeed.widget.speed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.network.probe.NetworkSpeed
import widget.update.SpeedWidgetUpdater
import widget.update.SpeedWidgetViews

class SpeedWidgetUpdaterWork(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val speed = NetworkSpeed.getSpeed()
        val manager = AppWidgetManager.getInstance(applicationContext)
        for (id in manager.getAppWidgetIds(ComponentName(applicationContext, SpeedWidgetProvider::class.java))) {
            manager.updateAppWidget(id, SpeedWidgetViews.buildViews(applicationContext, speed))
        }
        SpeedWidgetUpdater.enqueue(applicationContext, 1000L)
        return Result.success()
    }
}
