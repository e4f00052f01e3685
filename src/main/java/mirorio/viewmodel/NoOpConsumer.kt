/*
 * Discards any value it is handed.
 */
package mirorio.viewmodel

import Ooooo.oooo00.oooo00.oo0oOo.oOOoooOO_2
import app.base.core.common.net.api.BaseResponse

class NoOpConsumer<T> : oOOoooOO_2<T> {
    override fun accept(value: T) {
        // only checks the value's type
        value as BaseResponse
    }

    companion object {
        /**
         * One shared instance typed for Any, usable wherever a consumer of any type is needed.
         */
        @JvmField
        val INSTANCE = NoOpConsumer<Any>()
    }
}
