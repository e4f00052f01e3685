/*
 * Exposes gallery buckets and media from a GalleryRepository to the UI and starts repository loads
 * on the ViewModel's coroutine scope. Callers observe allBuckets and allMedia, then call
 * getBuckets or getMediaData. Results arrive through those properties, not as return values. The
 * nested factory builds the ViewModel around a given repository.
 */
package app.data.dao

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui.databinding.UiStateViewModel
import kotlinx.coroutines.launch
import StringDecryptor.StringDecryptor.StringDecoder

class GalleryViewModel(private val repository: GalleryRepository) : UiStateViewModel() {
  val allBuckets = repository.bucketData
  val allMedia = repository.mediaData

  /**
   * The load does not wait for its result, and it is cancelled if the ViewModel is cleared before
   * the repository call finishes.
   */
  fun getMediaData(context: Context, bucketName: String, mediaType: Int, limit: Int, sortOrder: String) {
    viewModelScope.launch {
      repository.getMediaData(context, bucketName, mediaType, limit, sortOrder)
    }
  }

  fun getBuckets(context: Context) {
    viewModelScope.launch {
      repository.getBuckets(context)
    }
  }

  class GalleryViewModelFactory(private val repository: GalleryRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // modelClass is never checked, so every requested class gets a GalleryViewModel behind an
      // unchecked cast.
      return GalleryViewModel(repository) as T
    }
  }

  companion object {
    const val INITIAL_STATE = 0

    init {
      // Decoded once when the class loads; the result is not kept.
      StringDecoder.decode(byteArrayOf(), 145)
    }
  }
}
