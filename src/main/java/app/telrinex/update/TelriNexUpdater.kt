/*
 * Refreshes every widget instance of TelriNexProvider, either by pushing newly built views or by
 * marking each instance's hot_list data as changed. Both paths look up the ids the same way, catch
 * any exception, and return whether they finished.
 */
package app.telrinex.update

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import app.R
import app.news.hot.widget.TelriNexRemoteViews
import app.storage2.AppContextHolder
import com.vellafen.apiimpl.news.appwidget.hot.TelriNexProvider

object TelriNexUpdater {
    fun update():Boolean {
        var success = false
        // Below Android O nothing is touched and false is returned, the same result as a failure.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return success
        try {
            val holder = AppContextHolder.instance
            val mgr = appWidgetManager(holder.context)
            val ids: IntArray? = mgr.getAppWidgetIds(
                ComponentName(
                    holder.context,
                    TelriNexProvider::class.java
                )
            )


            // A null or empty id array skips the loop yet still reports true.
            ids?.forEach { id ->
                val telriNexRemoteViews = TelriNexRemoteViews()
                telriNexRemoteViews.update()
                mgr.updateAppWidget(id, telriNexRemoteViews)
            }
            success = true
        } catch (e:Exception) {
            // A failure midway leaves earlier ids already updated even though false is returned.
            e.printStackTrace()
        }
        return success
    }

    fun notifyDataChanged():Boolean {
        var success = false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return success
        try {
            val holder = AppContextHolder.instance
            val mgr = appWidgetManager(holder.context)
            val ids: IntArray? = mgr.getAppWidgetIds(
                    ComponentName(
                            holder.context,
                            TelriNexProvider::class.java
                    )
            )


            // Only the list's data is invalidated here; the widget layout is not rebuilt.
            ids?.forEach { id ->
                mgr.notifyAppWidgetViewDataChanged(id, R.id.hot_list)
            }
            success = true
        } catch (e:Exception) {
            e.printStackTrace()
        }
        return success
    }

    fun appWidgetManager(context: Context):AppWidgetManager {
        return context.getSystemService(AppWidgetManager::class.java)
    }
}
