package lib.ui.state.retry

/** Asked to load the next part again (the refresh layout's load-more call). */
interface RetryCallback {
    fun onRetry()
}
