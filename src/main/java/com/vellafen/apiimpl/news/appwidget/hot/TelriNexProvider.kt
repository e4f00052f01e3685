/*
 * Drives a home-screen widget from background workers and one payload object shared through the
 * companion. Enabling the widget schedules the news worker after 5 seconds and the time worker at
 * once, and disabling cancels both. For one specific action, onReceive reloads the data when the
 * payload has no items, then reschedules the news worker immediately. onUpdate builds a fresh
 * remote view for each widget id it receives and pushes it to the manager.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import StringDecryptor.StringDecryptor.StringDecoder
import app.image.fragment.FragmentLoaderName as LogHelper
import app.telrinex.update.TelriNexUpdater
import app.news.hot.widget.TelriNexRemoteViews
import app.telrinex.worker.HotNewsWorker
import app.telrinex.worker.HotTimeWorker
import app.model.Payload
import app.util.cipher.StringCipher
import com.vellafen.api.manager.worker.ProxyWorker
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class TelriNexProvider : AppWidgetProvider() {
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        LogHelper.info(
            StringDecoder.decode(byteArrayOf(), 175),
            StringCipher.decode(byteArrayOf(), 71)
        )
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        LogHelper.info(
            StringCipher.decode(byteArrayOf(), 216),
            StringCipher.decode(byteArrayOf(), 28)
        )
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        LogHelper.info(
            StringDecoder.decode(byteArrayOf(), 176),
            StringCipher.decode(byteArrayOf(), 51)
        )
        // The platform calls onDisabled when the last instance of this widget is removed, so both
        // workers stop here.
        ProxyWorker.cancelWorker(
            HotNewsWorker::class.java
        )
        ProxyWorker.cancelWorker(
            HotTimeWorker::class.java
        )
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        LogHelper.info(
            StringDecoder.decode(byteArrayOf(), 72),
            StringCipher.decode(byteArrayOf(), 127)
        )
        // TimeUnit.SECONDS.toMillis(5) is 5000 ms for the news worker, while the time worker gets
        // 0 ms and starts with no delay.
        ProxyWorker.schedule(HotNewsWorker::class.java, TimeUnit.SECONDS.toMillis(5))
        ProxyWorker.schedule(HotTimeWorker::class.java, TimeUnit.SECONDS.toMillis(0))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Both parameters are nullable in this override, so the method returns early on null, but
        // only after super has already handled the broadcast.
        context ?: return
        intent ?: return

        // Broadcasts without an action are ignored and not logged.
        val action = intent.action ?: return
        LogHelper.info(
            StringCipher.decode(byteArrayOf(), 189),
            StringCipher.decode(byteArrayOf(), 190) + action
        )
        if (action == StringCipher.decode(byteArrayOf(), 127)) {
            val items = state.items
            // Both null and an empty list count as having no data; the index is reset to 1 before
            // the updater runs and data listeners are notified.
            if (items.isNullOrEmpty()) {
                state.index = 1
                TelriNexUpdater.update()
                TelriNexUpdater.notifyDataChanged()
            }
            // This reschedule runs for every matching action, whether or not items already
            // existed.
            ProxyWorker.schedule(
                HotNewsWorker::class.java,
                TimeUnit.SECONDS.toMillis(0)
            )
        }
    }

    override fun onRestored(context: Context, oldWidgetIds: IntArray, newWidgetIds: IntArray) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        LogHelper.info(
            StringCipher.decode(byteArrayOf(), 141),
            StringCipher.decode(byteArrayOf(), 216)
        )
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        LogHelper.info(
            StringDecoder.decode(byteArrayOf(), 63),
            StringDecoder.decode(byteArrayOf(), 54)
        )
        // Super and the log call run before these checks, so they still happen when any argument
        // is null.
        context ?: return
        appWidgetManager ?: return
        appWidgetIds ?: return

        for (id in appWidgetIds) {
            // A new view object is created and filled by update() for each id before it is pushed.
            val widget = TelriNexRemoteViews()
            widget.update()
            appWidgetManager.updateAppWidget(id, widget)
        }
    }

    companion object {
        @JvmField
        val stateRef = AtomicReference(Payload())

        init {
            // Decoded values are not used
            StringDecoder.decode(byteArrayOf(), 122)
            StringDecoder.decode(byteArrayOf(), 158)
            StringDecoder.decode(byteArrayOf(), 49)
        }

        val state: Payload
            get() {
                // If the reference holds null, a new Payload is created, stored and returned, so
                // callers never get null.
                val payload = stateRef.get() ?: Payload().apply {
                    stateRef.set(this)
                }
                return payload
            }

        fun sharedPayload(): Payload = state

        fun setPendingData(title: String?) {
            val pendingData = state
            // A null title is stored as an empty string.
            pendingData.title = title ?: ""
        }
    }
}
