package app.ads.cache.expiry

import ad.config.TaskRequest

/** The follow-up of a [TaskRequest]: hands [resultCode] back to the request. */
class AdRequestTask(private val request: TaskRequest) : Runnable {
    var resultCode = 0

    override fun run() {
        request.onResult(resultCode)
    }
}
