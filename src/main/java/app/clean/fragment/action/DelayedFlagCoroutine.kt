/*
 * Suspends for 700 milliseconds and then always returns true.
 */
package app.clean.fragment.action

import kotlinx.coroutines.delay

suspend fun delayedFlagCoroutine(): Boolean {
    delay(700)
    return true
}
