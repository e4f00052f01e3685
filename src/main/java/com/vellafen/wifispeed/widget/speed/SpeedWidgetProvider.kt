package com.vellafen.wifispeed.widget.speed

import android.appwidget.AppWidgetProvider
import android.content.Context
import widget.update.SpeedWidgetUpdater

// The desktop speed widget that SpeedWidgetUpdaterWork keeps up to date (like MemoryWidgetProvider for the memory widget)
class SpeedWidgetProvider : AppWidgetProvider() {

    override fun onEnabled(context: Context) {
        SpeedWidgetUpdater.enabled = true
        SpeedWidgetUpdater.enqueue(context, 0L)
    }

    override fun onDisabled(context: Context) {
        SpeedWidgetUpdater.enabled = false
    }
}
