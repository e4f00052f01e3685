/*
 * Supplies a view-model provider with ScenesPresenter instances, each built on a new repository
 * wrapping a new HomeDataImpl, and rejects every other requested class with an
 * IllegalArgumentException.
 */
package app.scenes.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.codec.base64.Base64Decoder
import app.home.data.HomeDataImpl
import app.data.ItemRepository as WifiRepository

class PresenterFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true for ScenesPresenter itself or any supertype of it, so a request
        // for a parent type also receives a ScenesPresenter.
        return if (modelClass.isAssignableFrom(ScenesPresenter::class.java)) {
            @Suppress("UNCHECKED_CAST")
            ScenesPresenter(
                WifiRepository(HomeDataImpl()),
            ) as T
        } else {
            throw IllegalArgumentException(Base64Decoder.decode(byteArrayOf(), 110))
        }
    }
}
