package common.core.util.delegate

object LazyFactory {
    /** A value made on first use, on the main thread only (no lock). */
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
}
