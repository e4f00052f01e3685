/*
 * Logs an error through the owning AwardViewModel's logger as a fixed prefix followed by the error
 * message. A value that is not a Throwable makes the cast throw.
 */
package mirorio.viewmodel

import Ooooo.oooo00.oooo00.oo0oOo.oOOoooOO_2

class ErrorLogger<T>(private val owner: AwardViewModel) : oOOoooOO_2<T> {
    override fun accept(value: T) {
        val error = value as Throwable
        val logger = owner.getLogger()
        val logBuilder = StringBuilder()
        logBuilder.append(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 9))
        logBuilder.append(error.message)
        logger.log(logBuilder.toString())
    }
}
