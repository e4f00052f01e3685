package app.launch.state

/**
 * Base of the state wrappers; keeps the object the state belongs to.
 */
sealed class StateBase(
    @JvmField val owner: Any
)
