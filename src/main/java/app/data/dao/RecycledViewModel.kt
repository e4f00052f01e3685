/*
 * Serves cached entries from an ItemRepository to the UI as two LiveData lists and writes new
 * entries off the main thread. getMediaByType picks one of the lists by comparing a type string
 * with a decoded constant, and the nested factory wires in the repository.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.codec.base64.Base64Decoder
import app.cache.model.CacheEntry
import app.ui.databinding.UiStateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecycledViewModel(private val repository: ItemRepository) : UiStateViewModel() {
  val recycledMedia = repository.recentItems
  val recycledBuckets = repository.pinnedItems

  fun insert(cacheEntry: CacheEntry) {
    // Dispatchers.IO keeps the repository write off the main thread, and viewModelScope cancels it
    // when the ViewModel is cleared.
    viewModelScope.launch(Dispatchers.IO) {
      repository.insert(cacheEntry)
    }
  }

  fun getMediaByType(mediaType: String): LiveData<List<CacheEntry>> {
    return when(mediaType) {
      // Only an exact match with the decoded string selects pinnedItems. Every other value returns
      // recentItems.
      Base64Decoder.decode(byteArrayOf(), 3) -> recycledBuckets
      else -> recycledMedia
    }
  }

  class RecycledViewModelFactory(private val repository: ItemRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      @Suppress("UNCHECKED_CAST")
      return RecycledViewModel(repository) as T
    }
  }
}
