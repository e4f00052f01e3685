/*
 * Decides what to do with a stored response status once an optional pending task has finished. It
 * waits on the Deferred held in the callback's label, reads the status from OnlinePersistence,
 * logs it, and compares it with a hidden expected value. A mismatch only broadcasts an event,
 * while a match first resets the session to EMPTY_SESSION on the main dispatcher and then
 * broadcasts a different event.
 */
package app.auth

import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.crypto.StringDecryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FormBody(callback: AdContext) {
    // A null label skips the wait; await rethrows if that task failed, which ends this function
    // before anything is logged.
    callback.label.element?.await()
    val respStatus = OnlinePersistence.instance.getRespStatus()
    val manager = AuthManager.instance
    // The status is logged between a decoded prefix and a closing parenthesis.
    manager.logger.log(
        Base64Decoder.decodeAndDecrypt(
            byteArrayOf(
                -101,
                58,
                29,
                40,
                -111,
                43,
                63,
                -71,
                -4,
                4,
                55,
                -4,
                76,
                9,
                125,
                101,
                -120,
                -119,
                -113,
                109,
                125,
                85,
                82,
                37,
                84,
                -42,
                -96,
                76,
                -18,
                54,
                -15,
                118,
                -83,
                -82,
                -96,
                57,
                -100,
                123,
                -4,
                9,
                101,
                -126,
                -4,
                -12
            ), 207
        ) + respStatus + ")"
    )
    // Plain string equality, so any status that differs from the decoded expected value in any
    // character takes the first branch.
    if (respStatus != StringDecryptor.decrypt(
            byteArrayOf(
                -41,
                104,
                104,
                -101,
                -77,
                18,
                71,
                77,
                -81,
                -99,
                26,
                22,
                -12,
                46,
                -21,
                -42,
                -66,
                -10,
                44,
                96,
                -65,
                83,
                -21,
                -48,
                75,
                92,
                -39,
                -111,
                -33,
                120,
                -87,
                94,
                -17,
                -42,
                -72,
                125,
                -29,
                -80,
                -72,
                -116,
                -118
            ), 104
        )
    ) {
        // Both the event name and its message are decoded at call time, and the session is left
        // untouched on this path.
        EventBroadcaster.dispatch(
            StringDecryptor.decrypt(
                byteArrayOf(
                    36,
                    115,
                    28,
                    80,
                    -78,
                    -1,
                    81,
                    86
                ), 173
            ), Logger.message(
                Base64Decoder.decodeAndDecrypt(
                    byteArrayOf(
                        18,
                        -25,
                        -8,
                        21,
                        69,
                        -119,
                        29
                    ), 10
                )
            )
        )
    } else {
        // withContext suspends until the save finishes on the main thread, so the event below is
        // dispatched only after the session is cleared.
        withContext(Dispatchers.Main) {
            AuthManager.saveSession(AuthManager.instance, AuthManager.EMPTY_SESSION)
        }
        // This has the same dispatch shape as the other branch, but with its own decoded name and
        // message.
        EventBroadcaster.dispatch(
            Base64Decoder.decodeAndDecrypt(
                byteArrayOf(
                    74,
                    -119,
                    -17,
                    69,
                    -68,
                    -22,
                    117,
                    65
                ), 148
            ), Logger.message(
                Base64Decoder.decodeAndDecrypt(
                    byteArrayOf(
                        -108,
                        -18
                    ), 247
                )
            )
        )
    }
}
