package app.clean.fragment.action

import kotlinx.coroutines.delay

/**
 * Suspends for 700 milliseconds and then always returns true.
 */
suspend fun delayedTrueCoroutine(): Boolean {
    delay(700)
    return true
}
