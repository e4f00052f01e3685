package app.delegate

/** What the delayed init ([delayedInit]) runs once the start has settled. */
interface InitOwner {
    val initTask: Runnable
}
