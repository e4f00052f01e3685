/*
 * Lets ViewModelProvider build a JunkDetailViewModel with no arguments.
 */
package app.ui.scenes.junk.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import StringDecryptor.StringDecryptor.StringDecoder

class JunkDetailViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(JunkDetailViewModel::class.java)) {
            return JunkDetailViewModel() as T
        }

        // A requested class that cannot take a JunkDetailViewModel throws
        // IllegalArgumentException.
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 31))
    }
}
