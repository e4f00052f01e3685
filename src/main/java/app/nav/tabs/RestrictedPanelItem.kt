/*
 * Describes a navigation tab of type 100 whose visibility depends on a ConfigStore entry. Its
 * event name, logged event and fragment key are decoded strings, and its content comes through
 * FragmentSource rather than createFragment.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.hub.config.ConfigStore
import app.nav.fragment.FragmentSource
import app.ui.tabs.TabItem
import com.wcpandroidvce.pkctsapple.R
import core.fragment.provider.FragmentProvider
import app.crypto.StringDecryptor

class RestrictedPanelItem : TabItem() {
    override val eventName: String get() {
        return StringDecryptor.decodeString(byteArrayOf(), 193)
    }

    override fun reportEvent() {
        EventBroadcaster.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 206))
    }

    override val iconRes: Int get() {
        return R.drawable.ntw
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentFactory(): FragmentProvider<Fragment> {
        return FragmentSource(StringDecryptor.decodeString(byteArrayOf(), 114))
    }

    override val type: Int get() {
        return 100
    }

    // hidden while the configured value for this tab is in the list
    override fun isVisible(): Boolean {
        // The tab's own type is the lookup key, so changing the type constant also changes which
        // config entry controls visibility.
        return !listOf<Int>().contains(
            ConfigStore.getStore().findValue(type)
        )
    }
}
