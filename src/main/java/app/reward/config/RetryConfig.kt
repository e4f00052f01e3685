/*
 * Holds a retry count and an on/off switch, with a timestamp inherited from TimedRecord.
 */
package app.reward.config

import app.sync.model.TimedRecord

/**
 * 重试配置
 */
data class RetryConfig(
    var retryCount: Int = 50,         // 重试次数
    var enabled: Boolean = true       // 是否启用重试
) : TimedRecord() {
    /**
     * Refreshing the timestamp also resets retryCount to 50.
     */
    override fun refreshTimestamp() {
        super.refreshTimestamp()
        retryCount = 50
    }
}
