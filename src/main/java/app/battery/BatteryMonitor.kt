/*
 * Keeps one process-wide record of charging status and battery level and passes changes to two
 * kinds of observers. start launches two child tasks, and each registers a broadcast receiver on
 * the application context. Those receivers call back into the singleton's updateState and
 * setState. setState publishes the shared BatteryState through listeners on the main dispatcher,
 * while updateState can also push the bare charging flag to every BatteryListener in stateFlow.
 * Both receivers edit the same BatteryState instance in place, so observers receive that shared
 * object rather than copies.
 */
package app.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import app.animation.lottie.text.chargeReceiverAction
import app.animation.lottie.text.chargingStartedAction
import app.animation.lottie.text.chargingStoppedAction
import app.animation.lottie.text.decodeBytes
import app.animation.lottie.text.levelExtraName
import app.di.AppComponentHolder
import app.base.log.ErrorLogger
import app.nav.Task
import callback.CallbackRegistry
import support.observe.ObservableValue
import StringDecryptor.StringDecryptor.StringDecoder
import support.function.Callback

/**
 * Tracks whether the device is charging and the battery level,
 * and passes changes on to its listeners.
 */
object BatteryMonitor : Task {

    /**
     * The service is fetched once, on first access, from the application held by
     * AppComponentHolder. On API 23 and above the init block reads it, so building this object
     * needs that component to be ready.
     */
    private val batteryManager by lazy {
        val application = AppComponentHolder.baseAppComponent.application
        val bytes = byteArrayOf()
        for (i in 13 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (160 xor bytes[0].toInt()).toByte()
        application.getSystemService(String(bytes, Charsets.UTF_8)) as BatteryManager
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later notifications
     * still run.
     */
    private val coroutineContext = Dispatchers.Default + SupervisorJob()
    private val scope = CoroutineScope(coroutineContext)
    /**
     * Holds the latest published state, and only setState writes it, on the main dispatcher.
     */
    val listeners = ObservableValue<BatteryState>()

    /**
     * Other code can read this but not assign it; only setState replaces it.
     */
    var state = BatteryState()
        private set

    /**
     * start starts these in list order: the charge receiver first, then the power receiver.
     */
    private val components: List<Task> = listOf(ChargeMonitor(), PowerMonitor())

    /**
     * updateState walks this registry with listener, but only when notify is true.
     */
    val stateFlow = CallbackRegistry<BatteryListener>()

    /**
     * Latest state of this monitor: the charging flag (1 or 0) and the battery level.
     */
    class BatteryState {
        // Starts at 1 until the init block overwrites it.
        var enabled = 1
        var level = 0
    }

    /**
     * Below API 23 isCharging is not available, so the flag starts at 0 whatever the real status;
     * a later broadcast corrects it.
     */
    init {
        state.enabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (batteryManager.isCharging) 1 else 0
        } else {
            0
        }
    }

    /**
     * Logs a message, then starts each component in list order.
     */
    override fun start() {
        val log = logger
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (23 xor bytes[0].toInt()).toByte()
        log.info(String(bytes, Charsets.UTF_8))
        components.forEach {
            it.start()
        }
    }

    /**
     * The field is assigned at once, so readers of state see the change immediately. The
     * observable update runs on Main.immediate, which executes inline when already on the main
     * thread and is dispatched otherwise.
     */
    private fun setState(state: BatteryState) {
        this.state = state
        scope.launch(Dispatchers.Main.immediate) { listeners.set(state) }
    }

    /**
     * Edits the shared state in place. With notify false, only the flag and listener.value change,
     * and the caller must publish afterwards. With notify true, the state is published and
     * stateFlow is walked on Dispatchers.Default.
     */
    private fun updateState(monitor: BatteryMonitor, enabled: Int, notify: Boolean) {
        val state = state
        state.enabled = enabled
        if (notify) {
            monitor.setState(state)
        }
        // This must be set before the launch below. The coroutine reads value when it runs, so a
        // quick second call can change it first.
        listener.value = enabled
        if (notify) {
            scope.launch { stateFlow.forEach(listener) }
        }
    }

    // Hands the current charging value to each registered BatteryListener.
    private val listener = object : Callback<BatteryListener?> {
        // Null entries are skipped.
        override fun accept(filter: BatteryListener?) {
            filter?.onValueChanged(value)
        }

        // Only updateState writes this.
        var value = 0
    }

    /**
     * The lazy receiver means one ChargeReceiver instance per ChargeMonitor.
     */
    class ChargeMonitor : Task {
        private val receiverLazy = lazy {
            ChargeReceiver()
        }

        private val context: Context
            get() = AppComponentHolder.baseAppComponent.application

        class ChargeReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context == null || intent == null) {
                    return
                }

                if (intent.action == null) {
                    return
                }

                if (intent.action == chargeReceiverAction()) {

                    // A missing level extra reads as 0.
                    val level = intent.getIntExtra(levelExtraName(), 0)

                    val statusKey = byteArrayOf()
                    decodeBytes(statusKey, 166)
                    // A missing status reads as -1, which matches neither constant below and so
                    // counts as not charging.
                    val status = intent.getIntExtra(String(statusKey, Charsets.UTF_8), -1)
                    // Charging or full counts as charging
                    val enabled = (status == BatteryManager.BATTERY_STATUS_CHARGING) || (status == BatteryManager.BATTERY_STATUS_FULL)

                    val battery = BatteryMonitor
                    // notify is false because setState below publishes flag and level together.
                    // stateFlow listeners therefore hear nothing from this broadcast.
                    battery.updateState(battery, if (enabled) 1 else 0, false)

                    val log = battery.logger
                    val message = byteArrayOf()
                    decodeBytes(message, 2)
                    log.info(String(message, Charsets.UTF_8) + " " + level + StringDecoder.decodeAndDecrypt(byteArrayOf(), 86) + enabled)

                    battery.state.level = level
                    battery.setState(battery.state)
                }
            }
        }

        /**
         * Registration failures are caught and logged, so BatteryMonitor.start still goes on to
         * the next component.
         */
        override fun start() {
            val filter = IntentFilter()
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (119 xor bytes[0].toInt()).toByte()
            filter.addAction(String(bytes, Charsets.UTF_8))

            try {
                context.registerReceiver(receiverLazy.value, filter)
            } catch (e: Exception) {
                val log = logger
                val message = byteArrayOf()
                for (i in message.size - 1 downTo 1) {
                    message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
                }
                message[0] = (133 xor message[0].toInt()).toByte()
                log.error(e, String(message, Charsets.UTF_8))
            }
        }
    }

    /**
     * Changes only the charging flag; the level is left as the last charge broadcast set it.
     */
    class PowerMonitor : Task {
        private val instance = lazy {
            PowerReceiver()
        }

        private val context: Context
            get() = AppComponentHolder.baseAppComponent.application

        class PowerReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context == null || intent == null) {
                    return
                }
                if (intent.action == null) {
                    return
                }

                // Started sets 1 and stopped sets 0, both with notify true. Any other action is
                // ignored.
                if (intent.action == chargingStartedAction()) {
                    val battery = BatteryMonitor
                    val log = battery.logger
                    val message = byteArrayOf()
                    decodeBytes(message, 51)
                    log.info(String(message, Charsets.UTF_8))
                    battery.updateState(battery, 1, true)
                } else if (intent.action == chargingStoppedAction()) {
                    val battery = BatteryMonitor
                    val log = battery.logger
                    val message = byteArrayOf()
                    decodeBytes(message, 233)
                    log.info(String(message, Charsets.UTF_8))
                    battery.updateState(battery, 0, true)
                }
            }
        }

        override fun start() {
            val filter = IntentFilter()
            filter.addAction(chargingStartedAction())
            filter.addAction(chargingStoppedAction())

            try {
                context.registerReceiver(instance.value, filter)
            } catch (e: Exception) {
                val log = logger
                val message = byteArrayOf()
                for (i in message.size - 1 downTo 1) {
                    message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
                }
                message[0] = (157 xor message[0].toInt()).toByte()
                log.error(e, String(message, Charsets.UTF_8))
            }
        }
    }

    interface BatteryListener {
        /**
         * Receives the current charging value (1 or 0).
         */
        fun onValueChanged(value: Int)
    }

    /**
     * Each access creates a new ScopedLog through ErrorLogger.create, so callers keep it in a
     * local variable.
     */
    private val logger: ErrorLogger.ScopedLog
        get() {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (122 xor bytes[0].toInt()).toByte()
            return ErrorLogger.create(String(bytes, Charsets.UTF_8))
        }

}
