/*
 * Defines a TabItem for one navigation tab with icon yqj and type 1300, whose selectability
 * follows the app's foreground state. Every string it uses comes from Base64Decoder.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.ads.cache.EventBroadcaster
import app.ads.cache.AppProxy
import app.codec.base64.Base64Decoder
import app.nav.fragment.FragmentSource
import app.ui.tabs.TabItem
import com.wcpandroidvce.pkctsapple.R
import core.fragment.provider.FragmentProvider

class LogoutTab : TabItem() {
    override val eventName: String
        get() = Base64Decoder.decode(byteArrayOf(), 190)

    /**
     * The tab can be selected only while AppProxy reports that the app is not in the foreground,
     * the reverse of what that call returns.
     */
    override fun isSelectable(): Boolean {
        return !AppProxy.isAppForeground()
    }

    override val iconRes: Int
        get() = R.drawable.yqj
    override val type: Int
        get() = 1300

    override fun reportEvent() {
        EventBroadcaster.log(Base64Decoder.decode(byteArrayOf(), 246))
    }

    override fun getFragmentFactory(): FragmentProvider<Fragment> {
        return FragmentSource(Base64Decoder.decode(byteArrayOf(), 6))
    }

    override fun createFragment(): Fragment? {
        return null
    }
}
