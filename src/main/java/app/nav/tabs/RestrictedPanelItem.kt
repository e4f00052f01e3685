package app.nav.tabs

import androidx.fragment.app.Fragment
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.hub.config.ConfigStore
import app.nav.fragment.FragmentSource
import app.ui.tabs.TabItem
import com.wcpandroidvce.pkctsapple.R
import core.ui.fragment.provider.FragmentProvider
import strings.codec.StringDecryptor

class RestrictedPanelItem : TabItem() {
    override fun getEventName(): String {
        return StringDecryptor.decodeString(byteArrayOf(), 193)
    }

    override fun reportEvent() {
        EventBroadcaster.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 206))
    }

    override fun getIconRes(): Int {
        return R.drawable.ntw
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentFactory(): FragmentProvider<Fragment> {
        return FragmentSource(StringDecryptor.decodeString(byteArrayOf(), 114))
    }

    override fun getType(): Int {
        return 100
    }

    // hidden while the configured value for this tab is in the list
    override fun isVisible(): Boolean {
        return !listOf<Int>().contains(
            ConfigStore.getStore().findValue(getType())
        )
    }
}
