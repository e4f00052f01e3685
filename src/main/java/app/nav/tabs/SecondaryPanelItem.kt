/*
 * Describes a navigation tab of type 4 that is never visible and whose selectability passes
 * through ordered gates. isSelectable refuses while AppProxy reports the app in the foreground. It
 * then reads settings from the app component and tests three AdThrottle conditions in turn. The
 * first condition that holds reports an event, logs an error built from a decoded prefix and an
 * XOR-decoded suffix, and refuses. Only when no gate is hit does the tab become selectable, and
 * then only if TabHelper finds tab info for a decoded key.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.ads.cache.AdThrottle
import app.ads.cache.EventBroadcaster
import app.ads.cache.AppProxy
import app.codec.base64.Base64Decoder
import app.di.AppComponentHolder
import app.base.log.ErrorLogger
import app.nav.fragment.FragmentSource
import app.tabs.ui.TabHelper
import app.ui.tabs.TabItem
import com.wcpandroidvce.pkctsapple.R
import core.fragment.provider.FragmentProvider
import app.crypto.StringDecryptor

open class SecondaryPanelItem : TabItem() {
    override val eventName: String get() {
        return StringDecryptor.decodeString(byteArrayOf(), 163)
    }

    override fun reportEvent() {
        EventBroadcaster.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 223))
    }

    override val iconRes: Int get() {
        return R.drawable.kca
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentFactory(): FragmentProvider<Fragment> {
        return FragmentSource(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 205))
    }

    override val type: Int get() {
        return 4
    }

    override fun isSelectable(): Boolean {
        // The foreground check comes before the settings read, so in that state no AdThrottle
        // check or report runs.
        if (AppProxy.isAppForeground()) {
            ErrorLogger.tagged(StringDecryptor.decodeString(byteArrayOf(), 30))
                .log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 0))
            return false
        }
        val js = AppComponentHolder.baseAppComponent.getSettings()
        // The branches are exclusive: only the first true condition reports its event. All three
        // reports here pass 2, and ToolPanelItem runs the same gates with 5.
        if (AdThrottle.isAllowedToShow(js)) {
            AdThrottle.reportFirstEvent(2)
            val builder = StringBuilder()
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 141))
            val bs = byteArrayOf()
            // undo the chained XOR of the message suffix
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 213).toByte()
            ErrorLogger.error(builder.append(String(bs, Charsets.UTF_8)).toString())
            return false
        } else if (AdThrottle.isFeatureEnabled()) {
            AdThrottle.reportSecondEvent(2)
            val builder = StringBuilder()
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 122))
            val bs = byteArrayOf()
            // undo the chained XOR of the message suffix
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 234).toByte()
            ErrorLogger.error(builder.append(String(bs, Charsets.UTF_8)).toString())
            return false
        } else if (AdThrottle.isLocaleExcluded()) {
            AdThrottle.reportThirdEvent(2)
            val builder = StringBuilder()
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 209))
            val bs = byteArrayOf()
            // undo the chained XOR of the message suffix
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 185).toByte()
            ErrorLogger.error(builder.append(String(bs, Charsets.UTF_8)).toString())
            return false
        }
        val tabDefinition = TabHelper.findTabInfo(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 203)
        )
        return (tabDefinition != null)
    }

    override fun isVisible(): Boolean {
        return false
    }
}
