package lib.kit.core.lazy

/** Lazy values: [create] makes one whose [Lazy.value] runs [init] on first read. */
object IntOrder {
    fun <T> create(init: () -> T): Lazy<T> = lazy(init)
}
