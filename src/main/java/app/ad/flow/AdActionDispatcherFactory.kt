package app.ad.flow

import app.mine.menu.di.MenuHolder
import androidx.lifecycle.ViewModelProvider as oO0000o0
import androidx.lifecycle.ViewModel as oO0oOO0O
import app.codec.base64.Base64Decoder

class AdActionDispatcherFactory : oO0000o0.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : oO0oOO0O> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(AdActionDispatcher::class.java)) {
            throw IllegalArgumentException(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 55))
        }
        return AdActionDispatcher(MenuHolder()) as T
    }
}
