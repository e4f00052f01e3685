package app.nav.tabs

import androidx.fragment.app.Fragment
import app.ads.cache.EventBroadcaster
import app.auth.AuthManager
import app.nav.fragment.FragmentSource
import app.ui.tabs.TabItem
import com.wcpandroidvce.pkctsapple.R
import core.ui.fragment.provider.FragmentProvider
import strings.codec.StringDecryptor

class PremiumPanelItem : TabItem() {

    override fun getEventName(): String {
        return StringDecryptor.decodeString(byteArrayOf(), 45)
    }

    override fun reportEvent() {
        EventBroadcaster.log(StringDecryptor.decodeString(byteArrayOf(), 164))
    }

    override fun getIconRes(): Int {
        return R.drawable.hk6
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentFactory(): FragmentProvider<Fragment> {
        return FragmentSource(StringDecryptor.decodeString(byteArrayOf(), 179))
    }

    override fun isSelectable(): Boolean {
        return AuthManager.getSession()?.getProfile()?.isCurrencySet() == true
    }

    override fun getType(): Int {
        return 201
    }
}
