/*
 * Observer that logs each emitted value and then asks the TabsManager to rebuild its tabs.
 */
package app.tabs.ui

import app.permission.location.Logger
import com.tz.gg.kits.newtab.TabsManager
import StringDecryptor.StringDecryptor.StringDecoder
import androidx.lifecycle.Observer

class TabToggleObserver<T>(private val manager: TabsManager) : Observer<T> {
    override fun onChanged(isVisible: T) {
        // Throws ClassCastException if the emitted value is not a Boolean.
        val visible = isVisible as Boolean
        Logger.logDebug(StringDecoder.decode(byteArrayOf(), 151), StringDecoder.decode(byteArrayOf(), 216) + visible)
        manager.refreshTabs()
    }
}
