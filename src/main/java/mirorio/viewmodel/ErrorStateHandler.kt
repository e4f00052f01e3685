/*
 * Handles a failed config fetch by falling back to a default ScratchConfig. It updates the owning
 * AwardViewModel's points, loading flag and message from that default, then logs the error's
 * message.
 */
package mirorio.viewmodel

import Ooooo.oooo00.oooo00.oo0oOo.oOOoooOO_2
import app.mirorio.module.award.entity.ScratchConfig

class ErrorStateHandler<T>(private val owner: AwardViewModel) : oOOoooOO_2<T> {
    override fun accept(value: T) {
        val error = value as Throwable
        owner.config = ScratchConfig()
        owner.points = owner.config.points
        owner.loading.postValue(owner.config.enabled)
        val messageBuilder = StringBuilder().apply {
            append(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 74))
        }
        // The message is the prefix text followed by the points number; for example, points of 50
        // give the prefix plus "50".
        val text = messageBuilder.append(owner.points).append("").toString()
        owner.message.postValue(text)
        val logger = owner.getLogger()
        val logBuilder = StringBuilder()
        logBuilder.append(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 81))
        logBuilder.append(error.message)
        logger.log(logBuilder.toString())
    }
}
