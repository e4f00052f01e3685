package app.clean.media

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cleanup.model.Result2
import app.media.model.Category
import app.ui.databinding.UiStateViewModel

/** The image, video and document clean pages' shared model: the category whose files they list, and the chosen sort/filter. */
class CyleLorViewModel : UiStateViewModel() {
    // 2: images, 4: videos, else documents (the pages' report key)
    var sourceType = 0
    var category: Category? = null

    // the category after a change (delete), for the pages to list again
    val cleanState = MutableLiveData<Category?>()

    // the sort/filter flag the tabs chose (1, 2, 4, 8 ... 512)
    val selectionState = MutableLiveData<Int>()

    // the result of the video page's confirm dialog
    val listData = MutableLiveData<Result2>()
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CyleLorViewModel() as T
    }
}
