package app.lib.core.callback

/** A callback given three values. */
fun interface TriCallback<A, B, C> {
    fun accept(first: A, second: B, third: C)
}
