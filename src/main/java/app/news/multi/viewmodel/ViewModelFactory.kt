/*
 * Builds NewsMultiViewModel instances for ViewModelProvider.
 */
package app.news.multi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.main.feature.home.repository.NewsRepository
import StringDecryptor.StringDecryptor.StringDecoder

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that NewsMultiViewModel cannot be assigned to throws.
        if (!modelClass.isAssignableFrom(NewsMultiViewModel::class.java)) {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 175))
        }

        // A fresh repository is made for each created model.
        val repository = NewsRepository()
        return NewsMultiViewModel(repository) as T
    }
}
