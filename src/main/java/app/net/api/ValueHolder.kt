package app.net.api

/** Holds the implementation that a facade hands its calls to. */
open class ValueHolder<T> {
    var value: T? = null
}
