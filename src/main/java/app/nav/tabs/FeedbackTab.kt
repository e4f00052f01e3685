/*
 * Defines a TabItem for one navigation tab with icon y61 and type 502. Its event name, logged
 * event and fragment source all come from StringDecryptor.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.ads.cache.EventBroadcaster
import app.nav.fragment.FragmentSource
import app.ui.tabs.TabItem
import com.wcpandroidvce.pkctsapple.R
import core.fragment.provider.FragmentProvider
import app.crypto.StringDecryptor

class FeedbackTab : TabItem() {
    override val eventName: String
        get() = StringDecryptor.decrypt(byteArrayOf(), 153)
    override val iconRes: Int
        get() = R.drawable.y61
    override val type: Int
        get() = 502

    override fun reportEvent() {
        EventBroadcaster.log(StringDecryptor.decrypt(byteArrayOf(), 115))
    }

    override fun getFragmentFactory(): FragmentProvider<Fragment> {
        // FragmentSource receives the decrypted string; createFragment below returns null, so no
        // fragment is built here directly.
        return FragmentSource(StringDecryptor.decrypt(byteArrayOf(), 36))
    }

    override fun createFragment(): Fragment? {
        return null
    }
}
