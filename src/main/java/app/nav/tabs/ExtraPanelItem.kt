/*
 * Describes a navigation tab of type 701. Its event name, logged event and fragment key all come
 * from Base64Decoder.decodeAndDecrypt with different index arguments. No fragment is created
 * directly, so its content comes through FragmentSource.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.nav.fragment.FragmentSource
import app.ui.tabs.TabItem
import com.wcpandroidvce.pkctsapple.R
import core.fragment.provider.FragmentProvider

class ExtraPanelItem : TabItem() {
    override val eventName: String get() {
        return Base64Decoder.decodeAndDecrypt(byteArrayOf(), 158)
    }

    /**
     * Logs a differently decoded value than eventName, so the logged text and the event name need
     * not match.
     */
    override fun reportEvent() {
        EventBroadcaster.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 41))
    }

    override val iconRes: Int get() {
        return R.drawable.xxw
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentFactory(): FragmentProvider<Fragment> {
        return FragmentSource(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 219))
    }

    override val type: Int get() {
        return 701
    }
}
