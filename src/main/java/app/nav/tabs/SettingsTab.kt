/*
 * Defines a hidden TabItem with type 1000 and icon gfe, whose createFragment writes a counter
 * value to MMKV storage instead of building a fragment.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.nav.fragment.FragmentSource
import app.ui.tabs.TabItem
import com.wcpandroidvce.pkctsapple.R
import core.fragment.provider.FragmentProvider
import app.storage5.KeyValueStore
import app.crypto.StringDecryptor

class SettingsTab : TabItem() {
    override val eventName: String
        get() = StringDecryptor.decrypt(byteArrayOf(), 133)
    override val iconRes: Int
        get() = R.drawable.gfe
    override val type: Int
        get() = 1000

    override fun reportEvent() {
        EventBroadcaster.log(StringDecryptor.decrypt(byteArrayOf(), 124))
    }

    override fun getFragmentFactory(): FragmentProvider<Fragment> {
        return FragmentSource(Base64Decoder.decode(byteArrayOf(), 237))
    }

    override fun createFragment(): Fragment? {
        // Stores the integer 2 under a decrypted key in the MMKV instance held by
        // KeyValueStore.getCounter(), as a side effect on every call, then returns null.
        KeyValueStore.getCounter().mmkv.encode(StringDecryptor.decrypt(byteArrayOf(), 219), 2)
        return null
    }

    override fun isVisible(): Boolean {
        return false
    }
}
