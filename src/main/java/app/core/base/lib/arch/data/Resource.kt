package app.core.base.lib.arch.data

/** A value with its load state: done, failed (with a message) or still in progress. */
sealed class Resource<T>(val value: T?) {
    class Success<T>(value: T) : Resource<T>(value)
    class Error<T>(val message: String, value: T?) : Resource<T>(value)
    class Progress<T>(value: T) : Resource<T>(value)

    val data: T? get() = value
    val isSuccess: Boolean get() = this is Success
    val isLoading: Boolean get() = this is Progress
}
