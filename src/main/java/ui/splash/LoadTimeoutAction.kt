/*
 * Suspends for the given timeout while posting elapsed progress, as a percentage, to the splash
 * view model about every 100 ms.
 */
package ui.splash

import kotlinx.coroutines.delay

class LoadTimeoutAction (private val viewModel: SplashViewModel, private val timeoutMill: Long) {

    suspend fun run() {
        val startTime = System.currentTimeMillis()
        delay(100)
        while (true) {
            val elapsed = System.currentTimeMillis() - startTime
            // A timeout of zero or less ends the loop on its first pass.
            if (elapsed >= timeoutMill) break
            // This is the share of the timeout used so far: 1500 ms of 3000 gives 50. The loop
            // breaks before 100 can be posted.
            viewModel.progress.postValue(elapsed * 100f / timeoutMill)
            delay(100)
        }
    }
}
