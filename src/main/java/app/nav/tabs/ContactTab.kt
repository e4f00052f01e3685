/*
 * Describes one navigation tab as a TabItem: an event name, an icon and a numeric type, an
 * analytics log call, and a fragment factory built from a decoded string.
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

class ContactTab : TabItem() {
    override val eventName: String
        get() = Base64Decoder.decode(byteArrayOf(), 30)
    override val iconRes: Int
        get() = R.drawable.nlb
    override val type: Int
        get() = 601

    override fun reportEvent() {
        EventBroadcaster.log(StringDecryptor.decrypt(byteArrayOf(), 46))

    }

    override fun getFragmentFactory(): FragmentProvider<Fragment> {
        return FragmentSource(Base64Decoder.decode(byteArrayOf(), 165))
    }

    override fun createFragment(): Fragment? {
        return null
    }
}
