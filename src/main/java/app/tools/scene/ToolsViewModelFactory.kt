/*
 * Builds ToolsViewModel instances for ViewModelProvider, giving each one a new ToolsDataSource as
 * its repository.
 */
package app.tools.scene

import app.tools.scene.data.ToolsDataSource
import StringDecryptor.StringDecryptor.StringDecoder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ToolsViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts ToolsViewModel or any of its supertypes. Any other requested class ends in an
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(ToolsViewModel::class.java)) {
            val dataSource = ToolsDataSource()
            return ToolsViewModel(repository = dataSource) as T
        }
        throw IllegalArgumentException(StringDecoder.decodeString(byteArrayOf(), 242))
    }

}
