/*
 * Builds NetworkCheckViewModel with a fresh SecurityCheckFileHolder, and throws
 * IllegalArgumentException for any unrelated class.
 */
package app.networkcheck

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.security.check.SecurityCheckFileHolder
import oo0o00O0.oO0oOOoO.oooOOo0

class NetworkCheckViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also passes for supertypes such as ViewModel itself, for which the cast is still
        // valid.
        if (modelClass.isAssignableFrom(NetworkCheckViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NetworkCheckViewModel(SecurityCheckFileHolder()) as T
        }
        throw IllegalArgumentException(oooOOo0.oo0ooO0(byteArrayOf(), 84))
    }
}
