package app.media.model

fun interface BiCallback<T, U> {
    fun accept(t: T, u: U)
}
