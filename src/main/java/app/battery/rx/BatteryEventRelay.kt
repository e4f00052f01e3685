package app.battery.rx

import app.base.log.ErrorLogger as ScopedLog

/** 事件转发入口：转发给内部实现，异常只记录不抛出 */
object BatteryEventRelay : BatteryEventSink {
    @JvmField
    val worker = CompositeCallback()

    override fun setCharging(charging: Boolean) {
        try {
            worker.setCharging(charging)
        } catch (e: Exception) {
            ScopedLog.error(e, "")
        }
    }

    override fun start() {
        try {
            worker.start()
        } catch (e: Exception) {
            ScopedLog.error(e, "")
        }
    }

    override fun reportError(e: Throwable) {
        try {
            worker.reportError(e)
        } catch (e2: Exception) {
            ScopedLog.error(e2, "")
        }
    }

    override fun stop() {
        try {
            worker.stop()
        } catch (e: Exception) {
            ScopedLog.error(e, "")
        }
    }

    override fun release() {
        try {
            worker.release()
        } catch (e: Exception) {
            ScopedLog.error(e, "")
        }
    }
}
