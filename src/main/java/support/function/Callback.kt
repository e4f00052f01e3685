package support.function

/** Takes one value. */
interface Callback<T> {
    fun accept(t: T)
}
