package app.sync.model

/**
 * 所有需要定期重置/判断的 Model 类的基类
 * 统一维护 timestamp 字段（用于判断是否过天）
 */
open class TimedRecord @JvmOverloads constructor(
    @JvmField var timestamp: Long = System.currentTimeMillis()
) {
    open fun refreshTimestamp() {
        timestamp = System.currentTimeMillis()
    }
}
