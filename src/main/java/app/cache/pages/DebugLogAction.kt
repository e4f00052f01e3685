/*
 * Logs at info level a text built from two byte arrays turned into strings, followed by the given
 * value and a closing bracket.
 */
package app.cache.pages

import app.battery.rx.LockScreenConfig as AppLog

val DebugLogAction: (Int) -> Unit = { show ->
    val logger = AppLog.logger()
    val bs = byteArrayOf()
    for (i in 18 downTo 1) {
        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
    }
    bs[0] = (40 xor bs[0].toInt()).toByte()
    logger.info(
        String(bs, Charsets.UTF_8) +
                oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 50) +
                show + "]"
    )
}
