/*
 * Keeps observable hour, date and weekday text plus the current Calendar in step with the system
 * clock. Construction runs updateTime() once and then start(), which registers a broadcast
 * receiver for two actions. Each matching broadcast, or a call to refresh(), repeats updateTime().
 * updateTime() stamps one shared Calendar with the current millis and formats it with the three
 * ClockPatterns strings. Repeated start() or stop() calls are harmless, since the AtomicBoolean
 * lets only the first call of each kind act.
 */
package app.ui.clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import app.codec.base64.Base64Decoder
import app.nav.Task
import app.base.log.ErrorLogger
import app.platform.core.common.widget.base.receiver.ReceiverWidget
import StringDecryptor.StringDecryptor.StringDecoder
import support.observe.ObservableValue
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

class ClockWidget : ReceiverWidget(), Task {

    private val logger = ErrorLogger.scopedLog(StringDecoder.decode(byteArrayOf(), 220))

    private val patterns = ClockPatterns()

    val hourText = ObservableValue<CharSequence>()
    val dateText = ObservableValue<CharSequence>()
    val weekdayText = ObservableValue<CharSequence>()
    val currentTime = ObservableValue<Calendar>()

    /**
     * Created on first access, which is the first updateTime() call from init. It is posted to
     * currentTime once at that moment, before updateTime() also sets it.
     */
    private val calendar by lazy {
        Calendar.getInstance().apply {
            currentTime.post(this)
        }
    }
    private val getCalendar: Calendar get() = calendar

    private val registered = AtomicBoolean()

    override fun start() {
        if (registered.compareAndSet(false, true)) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 1))
            intentFilter.addAction(StringDecoder.decode(byteArrayOf(), 212))
            context.registerReceiver(timeChangeReceiver, intentFilter)
            logger.log(StringDecoder.decode(byteArrayOf(), 100))
        }
    }

    override fun stop() {
        if (registered.compareAndSet(true, false)) {
            context.unregisterReceiver(timeChangeReceiver)
            logger.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 203))
        }
    }

    private val timeChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only intents whose action equals one of these two decoded strings trigger an update;
            // any other action is ignored.
            if (StringDecoder.decode(byteArrayOf(), 55) == intent.action || StringDecoder.decode(byteArrayOf(), 195) == intent.action) {
                updateTime()
            }
        }
    }

    // Runs after all fields above are set, since start() needs the receiver.
    init {
        updateTime()
        start()
    }

    fun refresh() = updateTime()

    private fun updateTime() {
        // The same Calendar instance is updated in place on every call rather than replaced.
        getCalendar.timeInMillis = System.currentTimeMillis()
        currentTime.set(getCalendar)
        hourText.set(DateFormat.format(patterns.timePattern, getCalendar))
        dateText.set(DateFormat.format(patterns.datePattern, getCalendar))
        weekdayText.set(DateFormat.format(patterns.weekdayPattern, getCalendar))
    }
}
