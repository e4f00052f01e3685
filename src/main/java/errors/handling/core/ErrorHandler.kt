package errors.handling.core

interface ErrorHandler {
    fun onError(tag: String?, error: Exception)
}

/** Where caught errors are handed to. */
object ErrorHandlers {
    var handler: ErrorHandler? = null
}
