package app.battery.rx

import app.lock.receiver.LockReceiver
import com.tz.gg.zz.lock.BatteryStatusWatcher

/** 电池状态接收回调 */
class BatteryWatcherCallback(val watcher: BatteryStatusWatcher) : (Any?) -> Unit {
    override fun invoke(payload: Any?) {
        val batteryPayload = payload as LockReceiver.Payload
        watcher.batteryLevel.update(batteryPayload.progress)
    }
}
