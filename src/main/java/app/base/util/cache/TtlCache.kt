package app.base.util.cache

/** Holds one value for [ttlMs] after it is set. */
class TtlCache<T>(private val ttlMs: Long) {
    private var value: T? = null
    private var setAt = 0L

    @Synchronized
    fun get(): T? = if (System.currentTimeMillis() - setAt < ttlMs) value else null

    @Synchronized
    fun set(value: T) {
        this.value = value
        setAt = System.currentTimeMillis()
    }
}
