/*
 * Builds the speed widget's remote views with the formatted current speed, a progress bar scaled
 * against a maximum kept in MMKV, and two tap targets that broadcast actions to Eanl. Any
 * exception while building is printed and yields null.
 */
package widget.update

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.network.probe.NetworkSpeed
import app.report.store.MmkvStore
import app.codec.text.TextDecoder
import com.wcpandroidvce.pkctsapple.R
import k.s.ssm.Eanl
import kotlin.math.max
import oo0o00O0.oO0oOOoO.oooOOo0

object SpeedWidgetViews {

    init {
        // Decoded once when the object loads; the result is not kept
        oooOOo0.oo0ooO0(byteArrayOf(), 193)
    }

    fun buildViews(context: Context, speed: Long): RemoteViews? = try {
        RemoteViews(context.packageName, R.layout.j8w).apply {
            setTextViewText(R.id.u1a, NetworkSpeed.formatBytes(speed))
            // 计算最大值
            val max = max(MmkvStore.instance.kv.decodeLong(TextDecoder.decode(byteArrayOf(), 182), 0L), speed).also { max ->
                if (speed >= max) MmkvStore.instance.kv.encode(TextDecoder.decode(byteArrayOf(), 91), max)
            }
            // When speed is at least the stored value, speed is saved as the maximum. The bar
            // shows speed as a percent of that maximum, so 30 of 120 gives 25; if both are zero,
            // the division gives NaN, which converts to 0.
            setProgressBar(R.id.ts3, 100, (speed * 1f / max * 100).toInt(), false)
            // 添加点击事件
            setOnClickPendingIntent(R.id.qss, createPendingIntent(context, Eanl.resumeAction))
            setOnClickPendingIntent(R.id.a17, createPendingIntent(context, Eanl.checkAction))
        }
    }catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Both targets use request code 0 with FLAG_UPDATE_CURRENT, but the action is part of intent
     * equality, so each action still gets its own PendingIntent.
     */
    fun createPendingIntent(context: Context, action: String): PendingIntent {
        return Intent(action).apply {
            setClass(context, Eanl::class.java)
        }.let { intent ->
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }
}
