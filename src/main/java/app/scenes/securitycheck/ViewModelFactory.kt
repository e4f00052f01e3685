/*
 * Creates SecurityCheckViewModel with a new SecurityCheckRepository on each call and throws for
 * any other requested class.
 */
package app.scenes.securitycheck

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.security.check.SecurityCheckRepository
import app.codec.base64.Base64Decoder

/**
 * Factory for creating SecurityCheckViewModel with dependencies
 *
 * Provides dependency injection for ViewModel construction.
 */
class ViewModelFactory() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself, and the unchecked
        // cast below still holds for them.
        if (modelClass.isAssignableFrom(SecurityCheckViewModel::class.java)) {
            val repository = SecurityCheckRepository()
            @Suppress("UNCHECKED_CAST")
            return SecurityCheckViewModel(repository) as T
        }
        throw IllegalArgumentException(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 222))
    }
}
