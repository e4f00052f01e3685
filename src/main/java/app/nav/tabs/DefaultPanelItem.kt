package app.nav.tabs

import androidx.fragment.app.Fragment
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.nav.fragment.FragmentSource
import app.ui.tabs.TabItem
import com.wcpandroidvce.pkctsapple.R
import core.ui.fragment.provider.FragmentProvider
import strings.codec.StringDecryptor

class DefaultPanelItem : TabItem() {
    override fun getEventName(): String {
        return Base64Decoder.decodeAndDecrypt(byteArrayOf(), 185)
    }

    override fun reportEvent() {
        EventBroadcaster.log(StringDecryptor.decodeString(byteArrayOf(), 28))
    }

    override fun getIconRes(): Int {
        return R.drawable.lwo
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentFactory(): FragmentProvider<Fragment> {
        return FragmentSource(StringDecryptor.decodeString(byteArrayOf(), 1))
    }

    override fun getType(): Int {
        return 1200
    }
}
