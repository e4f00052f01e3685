/*
 * Builds the RemoteViews for a memory-percentage home-screen widget and asks the launcher to pin
 * that widget. buildRemoteViews fills the percent text and a banded ring icon, then attaches a
 * broadcast PendingIntent to the root view, creating the click Intent once and keeping it in
 * clickIntent. hasPlacedWidget and requestPinWidget both go through getWidgetManager and
 * hasWidgets with a ComponentName for MemoryWidgetProvider. Both return early or false below
 * Android O. Exceptions are printed and swallowed rather than thrown.
 */
package app.memory.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import app.codec.base64.Base64Decoder
import app.network.probe.Logger
import app.report.store.ReportBridge
import com.wcpandroidvce.pkctsapple.R.drawable as AppIcons
import com.wcpandroidvce.pkctsapple.R.layout as LayoutIds
import com.wcpandroidvce.pkctsapple.R.id as ResourceIds
import com.vellafen.peldenia.desktopTools.memory.MemoryWidgetProvider
import k.s.ssm.Eanl
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 内存小组件辅助工具类 处理RemoteViews的创建以及桌面Widget的挂载逻辑
 */
object MemoryWidgetHelper {

    /**
     * Null until the first buildRemoteViews call creates and stores the click Intent. Later builds
     * reuse whatever Intent is held here, including one assigned from outside.
     */
    @JvmField
    var clickIntent: Intent? = null

    init {
        // Runs once, when the object is first accessed; the decoded result is discarded.
        StringDecoder.decode(byteArrayOf(), 231)
    }

    /**
     * Returns null if any step of building the views throws.
     */
    @JvmStatic
    fun buildRemoteViews(context: Context, percent: Long): RemoteViews? {
        try {
            // The layout, text, icon and click PendingIntent are all set on this one instance. The
            // PendingIntent uses request code 0 with FLAG_UPDATE_CURRENT, so repeated builds match
            // one PendingIntent and refresh its Intent.
            val remoteViews =
                    RemoteViews(
                            context.packageName,
                            LayoutIds.scenes_widget_speed
                    )

            // 设置百分比文字
            remoteViews.setTextViewText(
                    ResourceIds.percent,
                    "$percent${StringDecoder.decode(byteArrayOf(), 51)}"
            )

            // 根据百分比区间动态设置小图标
            remoteViews.setImageViewResource(
                    ResourceIds.percent_icon,
                    when (percent) {
                        // Each ten-wide band moves one icon up: 45 falls in 40..49 and gets cir_6,
                        // and 100 gets cir_12. Negative values and values above 100 reach else and
                        // show the same icon as 0.
                        0L -> AppIcons.scenes_cir_1
                        in 1..9 -> AppIcons.scenes_cir_2
                        in 10..19 -> AppIcons.scenes_cir_3
                        in 20..29 -> AppIcons.scenes_cir_4
                        in 30..39 -> AppIcons.scenes_cir_5
                        in 40..49 -> AppIcons.scenes_cir_6
                        in 50..59 -> AppIcons.scenes_cir_7
                        in 60..69 -> AppIcons.scenes_cir_8
                        in 70..79 -> AppIcons.scenes_cir_9
                        in 80..89 -> AppIcons.scenes_cir_10
                        in 90..99 -> AppIcons.scenes_cir_11
                        100L -> AppIcons.scenes_cir_12
                        else -> AppIcons.scenes_cir_1
                    }
            )

            // 设置点击事件 Intent
            val intent =
                    clickIntent
                            ?: Intent(Eanl.dataAction).setClass(context, Eanl::class.java)
                                    .apply { clickIntent = this }

            // 创建 PendingIntent 对象
            val createMemoryWidgetPendingIntent: PendingIntent =
                    PendingIntent.getBroadcast(
                            context,
                            0,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    )

            // 将 PendingIntent 对象设置给整个 RemoteViews 实例的根视图，这样整个根视图将会在被点击时触发该意图。使用
            // RemoteViews.setOnClickPendingIntent() 方法为视图设置点击事件。
            remoteViews.setOnClickPendingIntent(
                    ResourceIds.rootView,
                    createMemoryWidgetPendingIntent
            )

            return remoteViews
        } catch (exception: Exception) {
            // The null return below tells the caller that no views could be built.
            exception.printStackTrace()
            return null
        }
    }

    /**
     * This is the shared lookup for both the placement check and the pin request.
     */
    @JvmStatic
    fun getWidgetManager(context: Context): AppWidgetManager =
            context.getSystemService(AppWidgetManager::class.java)

    @JvmStatic
    fun hasWidgets(appWidgetManager: AppWidgetManager, componentName: ComponentName):
            Boolean {
        // Starts false and stays false if the query throws, so a failed lookup reads as no widget
        // placed.
        var hasWidgets = false

        try {
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

            // Both a null array and an empty array count as no widget; one placed instance gives
            // one id, so the result is true.
            hasWidgets = appWidgetIds != null && appWidgetIds.isNotEmpty()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        return hasWidgets
    }

    /**
     * 检查是否已存在 百分比小组件
     *
     * 此方法通过查询 AppWidgetManager 来确定是否已添加该桌面小组件，Android O 以下始终返回 false。
     *
     * @return 返回小组件是否已添加成功，如果已添加则返回 true，否则返回 false。
     */
    @JvmStatic
    fun hasPlacedWidget(context: Context): Boolean =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    context
                            .run {
                                // Inside run, this is the context passed in, used both for the
                                // manager lookup and for the provider ComponentName.
                                hasWidgets(
                                        getWidgetManager(this),
                                        ComponentName(this, MemoryWidgetProvider::class.java)
                                )
                            }

    /**
     * 请求将小组件固定到桌面
     *
     * 此方法用于尝试将一个小部件添加到主屏幕。在Android系统版本为O之前不支持固定小部件的固定。
     *
     * @see AppWidgetManager.requestPinAppWidget
     */
    @JvmStatic
    fun requestPinWidget(context: Context) {
        val appContext = context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val memoryWidgetManager = getWidgetManager(appContext)
            val memoryWidgetProvider = ComponentName(appContext, MemoryWidgetProvider::class.java)
            // If an instance is already placed, the method logs and returns here, so the user
            // never gets a second pin request.
            if (hasWidgets(memoryWidgetManager, memoryWidgetProvider)) {
                Logger.logDebug(
                        StringDecoder.decode(byteArrayOf(), 82),
                        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 209)
                )
                return
            }

            // 创建一个Intent，并将类指定为自定义的广播接收器
            try {
                val intent =
                        Intent().apply {
                            // The success callback is a broadcast to Eanl carrying this decoded
                            // action.
                            action = StringDecoder.decode(byteArrayOf(), 108)
                            // The Intent is then wrapped with request code 10086, unlike the 0
                            // used in buildRemoteViews. Even though both Intents target Eanl, the
                            // two PendingIntents stay separate and do not overwrite each other.
                            setClass(appContext, Eanl::class.java)
                        }
                // 创建一个PendingIntent，用于延迟执行操作。这里使用了广播类型，且设置了RequestCode用于标识不同的广播操作。
                val pIntent =
                        PendingIntent.getBroadcast(
                                appContext,
                                10086,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT
                        )
                // 调用AppWidgetManager请求固定应用小部件的方法，传入创建的PendingIntent作为固定成功时的回调。
                memoryWidgetManager.requestPinAppWidget(memoryWidgetProvider, null, pIntent).also {
                    // The Boolean returned by requestPinAppWidget is reported as the text "true"
                    // or "false" and logged. It reflects whether the request was made, not whether
                    // the user accepted.
                    ReportBridge.instance.reportSimpleEvent(it.toString())
                    Logger.logDebug(
                            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 238),
                            StringDecoder.decode(byteArrayOf(), 223) + it
                    )
                }
            } catch (e: Exception) {
                // On failure nothing is pinned and no callback is sent.
                e.printStackTrace()
            }
        }
    }
}
