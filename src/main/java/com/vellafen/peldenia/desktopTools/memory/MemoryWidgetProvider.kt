/*
 * Shows memory usage in home screen widgets by building remote views from the current process
 * memory figure and pushing them to each widget id on update. Enabling the first widget sets the
 * shared WidgetUpdateScheduler flag and schedules an update with delay 0L. Disabling the last one
 * clears that flag. The worker in MemoryWidgetUpdaterWork pushes views through the same
 * MemoryWidgetHelper.
 */
package com.vellafen.peldenia.desktopTools.memory

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.ads.cache.EventBroadcaster
import app.context.getAppContext
import app.memory.widget.WidgetUpdateScheduler
import app.permission.location.Logger
import StringDecryptor.StringDecryptor.StringDecoder

class MemoryWidgetProvider : AppWidgetProvider() {
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context,intent)
        Logger.logDebug(StringDecoder.decode(byteArrayOf(), 174),app.codec.base64.Base64Decoder.decodeAndDecrypt(byteArrayOf(), 5))
    }
    override fun onUpdate(context: Context?,appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context,appWidgetManager,appWidgetIds)
        Logger.logDebug(app.codec.base64.Base64Decoder.decodeAndDecrypt(byteArrayOf(), 30),StringDecoder.decode(byteArrayOf(), 20))
        // Without an AppWidgetManager nothing can be pushed, so the update ends here. Null ids
        // also skip the loop.
        val manager=appWidgetManager?:return
        if(appWidgetIds!=null){
            for (appWidgetId in appWidgetIds){
                // Falls back to the application context when the broadcast supplies none.
                val widgetContext=context?:app.context.getAppContext();
                // Memory usage is read again for every widget id inside the loop.
                val remoteViews = app.memory.widget.MemoryWidgetHelper.buildRemoteViews(widgetContext, app.diagnostics.ProcessUtils.memoryUsage)
                manager.updateAppWidget(appWidgetId,remoteViews)
            }
        }
    }
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        Logger.logDebug(app.codec.base64.Base64Decoder.decodeAndDecrypt(byteArrayOf(), 105),app.codec.base64.Base64Decoder.decodeAndDecrypt(byteArrayOf(), 187))
        EventBroadcaster.instance.log(StringDecoder.decode(byteArrayOf(), 89))
        // The flag is set before the first scheduleUpdate call, which runs with delay 0L.
        WidgetUpdateScheduler.enabled=true
        WidgetUpdateScheduler.scheduleUpdate(context?:getAppContext(), 0L)
    }
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?){
        super.onDeleted(context,appWidgetIds)
        Logger.logDebug(app.codec.base64.Base64Decoder.decodeAndDecrypt(byteArrayOf(), 54),StringDecoder.decode(byteArrayOf(), 123))
    }
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        Logger.logDebug(StringDecoder.decode(byteArrayOf(), 112),StringDecoder.decode(byteArrayOf(), 181))
        // Only the flag is cleared here. No pending work is cancelled in this method.
        WidgetUpdateScheduler.enabled=false
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 104)
        }
    }
}
