/*
 * Applies a fetched ScratchConfig to the owning AwardViewModel. It copies the config's points,
 * posts its enabled flag to loading and posts a message ending in the points.
 */
package mirorio.viewmodel

import Ooooo.oooo00.oooo00.oo0oOo.oOOoooOO_2
import app.mirorio.module.award.entity.ScratchConfig

class ResultConsumer<T>(private val owner: AwardViewModel) : oOOoooOO_2<T> {
    override
    fun accept(value: T) {
        run {
            // A null result is accepted here and leads to the default ScratchConfig branch. A
            // value of any other type makes the cast throw.
            val any: ScratchConfig? = value as ScratchConfig?
            if (any != null) {
                owner.config = any
                owner.points = any.points
                owner.loading.postValue(any.enabled)
                owner.message.postValue(
                    oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 116) + owner.points + ""
                )
            } else {
                owner.config = ScratchConfig()
                owner.points = owner.config.points
                owner.loading.postValue(owner.config.enabled)
                owner.message.postValue(
                    oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 176) + owner.points + ""
                )
            }
        }
    }
}
