/*
 * Defines an open TabItem with type 3 and icon edi, whose selection is gated by a chain of checks.
 * isSelectable first tests the foreground state, then three AdThrottle conditions in a fixed
 * order. Each failing check reports a numbered AdThrottle event with the argument 4, logs a
 * message through ErrorLogger and refuses. Only when all of these checks pass does a TabHelper
 * lookup decide the answer.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.ads.cache.AdThrottle
import app.ads.cache.EventBroadcaster
import app.ads.cache.AppProxy
import app.di.AppComponentHolder
import app.base.log.ErrorLogger
import app.codec.base64.Base64Decoder
import app.nav.fragment.FragmentSource
import app.tabs.ui.TabHelper
import app.ui.tabs.TabItem
import com.wcpandroidvce.pkctsapple.R
import core.fragment.provider.FragmentProvider
import app.crypto.StringDecryptor

open class SecurityTab : TabItem() {
    override val eventName: String
        get() = StringDecryptor.decrypt(byteArrayOf(), 129)
    override val iconRes: Int
        get() = R.drawable.edi
    override val type: Int
        get() = 3

    override fun reportEvent() {
        EventBroadcaster.log(StringDecryptor.decrypt(byteArrayOf(), 17))
    }

    override fun getFragmentFactory(): FragmentProvider<Fragment> {
        return FragmentSource(Base64Decoder.decode(byteArrayOf(), 74))
    }

    override fun createFragment(): Fragment? {
        return null
    }

    /**
     * The checks run in order, and the first one that matches returns false, so later AdThrottle
     * counters are reported only when every earlier check has passed.
     */
    override fun isSelectable(): Boolean {
        if (AppProxy.isAppForeground()) {
            ErrorLogger.scoped(StringDecryptor.decrypt(byteArrayOf(), 139))
                .log(Base64Decoder.decode(byteArrayOf(), 221))
            return false
        }

        if (AdThrottle.isAllowedToShow(AppComponentHolder.baseAppComponent.getAppContext())) {
            AdThrottle.reportFirstEvent(4)
            val builder = StringBuilder()
                .append(Base64Decoder.decode(byteArrayOf(), 136))
            val bs = byteArrayOf()
            // Each byte was XORed with the one before it, the first one with a fixed key
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 213).toByte()
            ErrorLogger.log(builder.append(String(bs, Charsets.UTF_8)).toString())
            return false
        }

        if (AdThrottle.isFeatureEnabled()) {
            AdThrottle.reportSecondEvent(4)
            val builder = StringBuilder()
                .append(StringDecryptor.decrypt(byteArrayOf(), 56))
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 234).toByte()
            ErrorLogger.log(builder.append(String(bs, Charsets.UTF_8)).toString())
            return false
        }

        if (AdThrottle.isLocaleExcluded()) {
            AdThrottle.reportThirdEvent(4)
            val builder = StringBuilder()
                .append(Base64Decoder.decode(byteArrayOf(), 214))
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 185).toByte()
            ErrorLogger.log(builder.append(String(bs, Charsets.UTF_8)).toString())
            return false
        }

        // This point is reached only when no gate refused; the tab is selectable exactly when
        // TabHelper finds tab info for the decrypted name.
        if (TabHelper
                .findTabInfo(StringDecryptor.decrypt(byteArrayOf(), 243)) != null
        ) {
            return true
        }
        return false
    }
}
