package app.base.common.charge.lock

/** The charging lock screen's broadcasts (progress, close, cool down) and their extras. */
object ChargingLockManager {
    fun progressAction() = "app.base.common.charge.lock.PROGRESS"

    fun closeAction() = "app.base.common.charge.lock.CLOSE"

    fun coolAction() = "app.base.common.charge.lock.COOL"

    fun progressExtra() = "progress"

    fun typeExtra() = "type"
}
