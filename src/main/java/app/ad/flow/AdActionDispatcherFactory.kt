package app.ad.flow

import app.mine.menu.di.MenuHolder
import oo0o00O0.ooOoOooO.oO0000o0
import oo0o00O0.ooOoOooO.oO0oOO0O
import app.codec.base64.Base64Decoder

class AdActionDispatcherFactory : oO0000o0.oO0oOoOo {
    @Suppress("UNCHECKED_CAST")
    override fun <T : oO0oOO0O> oooo00(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(AdActionDispatcher::class.java)) {
            throw IllegalArgumentException(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 55))
        }
        return AdActionDispatcher(MenuHolder()) as T
    }
}
