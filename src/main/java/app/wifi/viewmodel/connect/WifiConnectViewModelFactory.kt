/*
 * Builds WifiDetailState view models for ViewModelProvider, each with a new WifiRepositoryImpl, so
 * no two created instances share a repository.
 */
package app.wifi.viewmodel.connect

import app.codec.base64.Base64Decoder
import app.wifi.WifiRepositoryImpl
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WifiConnectViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes only when the requested class is WifiDetailState or a supertype of it, so the
        // unchecked cast to T holds.
        if (modelClass.isAssignableFrom(WifiDetailState::class.java)) {
            return WifiDetailState(
                WifiRepositoryImpl()
            ) as T
        }

        // Any other requested class fails here.
        throw IllegalArgumentException(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 184))
    }
}
