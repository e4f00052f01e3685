/*
 * Defines a TabItem for one navigation tab with icon y61 and type 501. Its event name, logged
 * event and fragment source are all Base64Decoder results.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.nav.fragment.FragmentSource
import app.ui.tabs.TabItem
import com.wcpandroidvce.pkctsapple.R
import core.fragment.provider.FragmentProvider

class HelpTab : TabItem() {
    override val eventName: String
        get() = Base64Decoder.decode(byteArrayOf(), 134)
    override val iconRes: Int
        get() = R.drawable.y61
    override val type: Int
        get() = 501

    override fun reportEvent() {
        // Logs a separately decoded string, not eventName, when the tab reports its event.
        EventBroadcaster.log(Base64Decoder.decode(byteArrayOf(), 227))
    }

    override fun getFragmentFactory(): FragmentProvider<Fragment> {
        return FragmentSource(Base64Decoder.decode(byteArrayOf(), 122))
    }

    override fun createFragment(): Fragment? {
        return null
    }
}
