package app.media.model

fun interface ResultCallback<T> {
    fun accept(t: T)
}
