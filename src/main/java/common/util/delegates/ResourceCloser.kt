package common.util.delegates

object ResourceCloser {
    /** Values made once, on first use, under a lock, so they come up in the order they are first read. */
    object IntOrder {
        fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)

        fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
    }
}
