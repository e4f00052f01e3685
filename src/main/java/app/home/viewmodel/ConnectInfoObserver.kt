/*
 * On each change, casts the value to ConnectInfo and logs a decoded message through
 * EventBroadcaster; values of any other type fail the cast.
 */
package app.home.viewmodel

import app.ads.cache.EventBroadcaster
import com.vellafen.peldenia.manager.network.ConnectInfo
import androidx.lifecycle.Observer
import oo0o00O0.oO0oOOoO.oooOOo0

internal object ConnectInfoObserver : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val connectInfo = t as ConnectInfo;
        EventBroadcaster.log(oooOOo0.oo0ooO0(byteArrayOf(), 86))
    }
}
