/*
 * Loads the menu list from the junk repository in a coroutine and exposes it as LiveData.
 * getMenuList must be called before observers receive anything.
 */
package cleanup.point.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.databinding.UiStateViewModel
import app.media.config.TypeName
import com.app.core.repository.CleanJunkRepository
import kotlinx.coroutines.launch

class PointViewModel : UiStateViewModel() {
    private val repository: CleanJunkRepository by lazy { CleanJunkRepository() }

    private val menuList = MutableLiveData<List<TypeName>>()
    /**
     * This is the same object as menuList, not a copy.
     */
    var menuListLive = menuList
    fun getMenuList() {
        viewModelScope.launch {
            // postValue is safe from any thread. The launch is cancelled when the ViewModel is
            // cleared.
            menuList.postValue(repository.scope.getRamData())
        }
    }
}
