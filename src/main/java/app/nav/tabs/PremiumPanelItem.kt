/*
 * Describes a navigation tab of type 201 that can be selected only once the current session
 * reports a currency as set. Its name, logged event and fragment key are decoded strings, and its
 * content comes through FragmentSource.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.ads.cache.EventBroadcaster
import app.auth.AuthManager
import app.nav.fragment.FragmentSource
import app.ui.tabs.TabItem
import com.wcpandroidvce.pkctsapple.R
import core.fragment.provider.FragmentProvider
import app.crypto.StringDecryptor

class PremiumPanelItem : TabItem() {

    override val eventName: String get() {
        return StringDecryptor.decodeString(byteArrayOf(), 45)
    }

    override fun reportEvent() {
        EventBroadcaster.log(StringDecryptor.decodeString(byteArrayOf(), 164))
    }

    override val iconRes: Int get() {
        return R.drawable.hk6
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentFactory(): FragmentProvider<Fragment> {
        return FragmentSource(StringDecryptor.decodeString(byteArrayOf(), 179))
    }

    /**
     * A missing session or appSettings2 makes the ?. chain yield null, and null == true is false,
     * so in that case the tab stays unselectable.
     */
    override fun isSelectable(): Boolean {
        return AuthManager.session?.appSettings2?.isCurrencySet() == true
    }

    override val type: Int get() {
        return 201
    }
}
