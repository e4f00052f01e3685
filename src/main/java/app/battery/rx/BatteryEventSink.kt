package app.battery.rx

/** 事件回调接口 */
interface BatteryEventSink {
    fun setCharging(charging: Boolean)
    fun start()
    fun reportError(e: Throwable)
    fun stop()
    fun release()
}
