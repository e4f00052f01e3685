package app.cache.pages

// Error callback that ignores the throwable it receives.
val ThrowableLogLambda: (Throwable) -> Unit = {
}
