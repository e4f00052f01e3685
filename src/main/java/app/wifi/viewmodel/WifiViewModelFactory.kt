/*
 * Builds WifiViewModel instances for ViewModelProvider, giving each its own new WifiRepositoryImpl
 * and rejecting any other class.
 */
package app.wifi.viewmodel

import app.codec.base64.Base64Decoder
import app.wifi.WifiRepositoryImpl
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WifiViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when the requested class is WifiViewModel or one of its supertypes, which makes
        // the unchecked cast to T hold.
        if (modelClass.isAssignableFrom(WifiViewModel::class.java)) {
            return WifiViewModel(
                WifiRepositoryImpl()
            ) as T
        }

        // Any other requested class fails with IllegalArgumentException.
        throw IllegalArgumentException(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 234))
    }
}
