/*
 * Supplies AdActionDispatcher view models to a ViewModelProvider, building each one around a new
 * MenuHolder and throwing for any class it cannot satisfy.
 */
package app.ad.flow

import app.mine.menu.di.MenuHolder
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import app.codec.base64.Base64Decoder

class AdActionDispatcherFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of AdActionDispatcher, such as ViewModel
        // itself.
        if (!modelClass.isAssignableFrom(AdActionDispatcher::class.java)) {
            throw IllegalArgumentException(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 55))
        }
        return AdActionDispatcher(MenuHolder()) as T
    }
}
