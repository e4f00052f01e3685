/*
 * Base for one-shot timeouts. startTimer launches a coroutine on the main dispatcher that waits
 * the given time and then calls onTimeout, and cancelTimer drops it. timeoutJob holds at most one
 * pending job, and restarting cancels the earlier one first.
 */
package ad.callback.timeout

import ad.action.AdLogger
import ad.log.info
import app.codec.base64.Base64Decoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.crypto.StringDecryptor

abstract class TimeoutCallback() {
    var timeoutJob: Job? = null

    fun startTimer(timeout: Long) {
        AdLogger.info(Base64Decoder.decode(byteArrayOf(), 23), Base64Decoder.decode(byteArrayOf(), 57) + timeout)

        // Cancelling happens before the check, so startTimer(0) or a negative value stops the
        // current countdown without starting a new one.
        timeoutJob?.cancel()
        if (timeout <= 0) {
            return
        }

        //define timeout mission
        timeoutJob = GlobalScope.launch(Dispatchers.Main) {
            // If the job is cancelled while this suspends, onTimeout never runs.
            delay(timeout)
            AdLogger.info(Base64Decoder.decode(byteArrayOf(), 125), Base64Decoder.decode(byteArrayOf(), 169))
            onTimeout()
        }
    }

    fun cancelTimer() {
        // Null means no timer is held, so nothing is logged or cancelled.
        if (timeoutJob == null) {
            return
        }
        AdLogger.info(Base64Decoder.decode(byteArrayOf(), 68), Base64Decoder.decode(byteArrayOf(), 96))
        timeoutJob?.cancel()
        timeoutJob = null
    }

    abstract fun onTimeout()

    companion object {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 5)
        }
    }
}
