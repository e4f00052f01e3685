package app.home.viewmodel

import app.ads.cache.EventBroadcaster
import app.notification.input.ChannelSetup
import com.vellafen.peldenia.manager.network.ConnectInfo
import oo0o00O0.ooOoOooO.oOoOoO00
import oo0o00O0.oO0oOOoO.oooOOo0

internal object ConnectInfoObserver : oOoOoO00<Any?> {
    override fun onChanged(t: Any?) {
        val connectInfo = t as ConnectInfo;
        val channelSetup = ChannelSetup
        EventBroadcaster.sendEvent(oooOOo0.oo0ooO0(byteArrayOf(), 86))
    }
}
