package app.ui.callback

/**
 * Triggers an action without arguments or a result
 */
fun interface Action {
    /**
     * Performs the action
     */
    operator fun invoke()
}
