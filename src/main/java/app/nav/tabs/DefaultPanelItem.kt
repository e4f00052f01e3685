/*
 * Describes one navigation tab of type 1200. It supplies a decoded event name, logs a separately
 * decoded string through EventBroadcaster, and names its icon. It creates no fragment directly and
 * instead returns a FragmentSource built from a decoded string.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.nav.fragment.FragmentSource
import app.ui.tabs.TabItem
import com.wcpandroidvce.pkctsapple.R
import core.fragment.provider.FragmentProvider
import app.crypto.StringDecryptor

class DefaultPanelItem : TabItem() {
    override val eventName: String get() {
        return Base64Decoder.decodeAndDecrypt(byteArrayOf(), 185)
    }

    override fun reportEvent() {
        EventBroadcaster.log(StringDecryptor.decodeString(byteArrayOf(), 28))
    }

    override val iconRes: Int get() {
        return R.drawable.lwo
    }

    /**
     * Returning null leaves getFragmentFactory as this tab's only source of a fragment.
     */
    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentFactory(): FragmentProvider<Fragment> {
        return FragmentSource(StringDecryptor.decodeString(byteArrayOf(), 1))
    }

    override val type: Int get() {
        return 1200
    }
}
