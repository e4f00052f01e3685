/*
 * Defers start-up work: it waits three seconds, runs the owner's init task, configures logging on
 * the main dispatcher, and then logs how long that work took.
 */
package app.delegate

import StringDecryptor.StringDecryptor.StringDecoder
import app.codec.base64.Base64Decoder
import app.base.log.ErrorLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun delayedInit(app: BaseAppDelegate, owner: InitOwner) {
    delay(3000)
    // The start time is taken after the delay. If the task takes 200 ms and configuration 50 ms,
    // the log shows 250, not 3250.
    val startTime = System.currentTimeMillis()
    val tag = StringDecoder.decode(byteArrayOf(), 226)
    // The init task runs on the caller's dispatcher, before the switch to Main.
    owner.initTask.run()
    withContext(Dispatchers.Main) {
        try {
            BaseAppDelegate.configureLogging(app)
        } catch (e: Exception) {
            // The exception is logged and not rethrown, so the duration log still runs.
            ErrorLogger.error(e, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 180))
        }
    }
    val duration = System.currentTimeMillis() - startTime
    ErrorLogger.scope(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 55)).log(
        "[${tag}${StringDecoder.decode(byteArrayOf(), 48)}${duration}${Base64Decoder.decodeAndDecrypt(byteArrayOf(), 50)}"
    )
}
